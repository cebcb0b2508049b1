/*
 * Binds a list of template sections, each with a title and a nested grid of image slots, into an
 * outer RecyclerView. Each time a row is bound, a new inner grid adapter is built for it:
 * OtherGridAdapter when the section's node status is 100, and TemplateGridAdapter otherwise. Both
 * get the same rounded-corner, 300x300, cross-fade Glide options, which are made once in the
 * constructor. Add and delete clicks from either grid go unchanged to the caller's
 * ItemClickListener. Browse clicks are handled here by building a path list and opening a picture
 * viewer or a video screen. Re-upload clicks from the template grid create an OssPicUploadApi
 * whose success or failure is reported through the same listener.
 */
package com.dalvolin.saajishi.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.UIUtils;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.modules.common.ui.VideoActivity;
import com.dalvolin.saajishi.modules.details.bean.TemplateImageBean;
import com.dalvolin.saajishi.tools.oss.api.OssPicUploadApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {
    /**
     * Sections shown as rows. Null is allowed and gives zero rows.
     */
    private List<TemplateImageBean> mTemplateImageBean;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private Activity mActivity;
    private LinearLayoutManager mLayoutManager;
    private int mAvatarSize;
    /**
     * Built once and passed to every inner grid adapter, so all thumbnails share the same corner
     * radius, size and transition.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private LayoutInflater mLayoutInflater;
    private final ItemClickListener mListener;// 暴露给外界的接口

    /**
     * Keeps the caller's list reference rather than a copy. The full refresh rebinds every row,
     * which builds a fresh inner adapter for each one.
     */
    public void setTemplateImageBean(List<TemplateImageBean> mTemplateImageBean) {
        this.mTemplateImageBean = mTemplateImageBean;
        notifyDataSetChanged();
    }

    public TemplateAdapter(RecyclerView recyclerView, Activity activity, Context context, ItemClickListener onItemClickListener) {
        this.mRecyclerView = recyclerView;
        this.mContext = context;
        this.mActivity = activity;
        // The cast requires the RecyclerView to already have a LinearLayoutManager, or a subclass
        // of it, when this adapter is constructed. Any other manager type throws
        // ClassCastException here.
        this.mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        this.mAvatarSize = UIUtils.dp2Px(44.0);
        this.mLayoutInflater = LayoutInflater.from(mContext);
        // The 6dp corner radius is converted to pixels for this screen, and every image is decoded
        // at 300x300 pixels.
        this.mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(context, 6.0F)))
                .override(300, 300);
        this.mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        this.mListener = onItemClickListener;
    }

    /**
     * Add and delete arrive from either inner grid. Upload success and failure come only from
     * re-uploads started in the TemplateGridAdapter branch.
     */
    public interface ItemClickListener {

        void onImageAddClick(dbImageTemplate dbImageTemplate, int position, View view);

        void onDeleteImage(dbImageTemplate dbImageTemplate, int position, View v);

        void onImageUploadFailure();

        void onImageUploadSuccess();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips binding if the list was cleared or shrunk, so the row keeps whatever it showed
        // before.
        if (mTemplateImageBean == null || position >= mTemplateImageBean.size()) {
            return;
        }
        TemplateImageBean imageBean = mTemplateImageBean.get(position);
        holder.bind(imageBean, position);
        List<dbImageTemplate> imageTemplates = imageBean.getImageUrls();

        // Status 100 picks OtherGridAdapter, which takes the extra argument 20. Every other status
        // uses TemplateGridAdapter.
        if (imageBean.getNodeStatus() == 100) {
            // A fresh adapter is created on every bind, so inner grid state does not survive the
            // row scrolling away and back.
            final OtherGridAdapter gridAdapter = new OtherGridAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, imageTemplates, 20);
            gridAdapter.setOnItemClickListener(new OtherGridAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onImageAddClick(dbImageTemplate templateImg, int position, View v) {
                    if (mListener != null) {
                        mListener.onImageAddClick(templateImg, position, v);
                    }
                }

                @Override
                public void onBrowserImage(int position, View view) {
                    // Builds the viewer list from image URLs only. Slots with an empty URL are
                    // left out, and each one before the clicked slot moves the start index one
                    // place left. Example: URLs "a", "", "c" with a click on position 2 give the
                    // list a, c and browsePos 1.
                    List<String> datas = new ArrayList<>();
                    int browsePos = position;
                    if (imageTemplates != null && imageTemplates.size() > 0) {
                        for (int i = 0; i < imageTemplates.size(); i++) {
                            dbImageTemplate img = imageTemplates.get(i);
                            String urlPath = img.getImgUrl();
                            if (!TextUtils.isEmpty(urlPath)) {
                                datas.add(urlPath);
                            } else if (i < position) {
                                browsePos--;
                            }
                        }
                        //判断如果点击这个item位置是视频，就跳转播放视频
                        String videoPath = imageTemplates.get(position).getVideoUrl();
                        // A video URL on the clicked slot wins over image browsing, even when
                        // other slots have images.
                        if (!TextUtils.isEmpty(videoPath)) {
                            VideoActivity.startActivity(mContext, videoPath);
                        } else {
                            // The viewer opens only if at least one slot has an image URL.
                            // Otherwise the click does nothing.
                            if (datas.size() > 0) {
                                UIUtils.onBrowsePic(mActivity, mContext, browsePos, datas);
                            }
                        }
                    }
                }

                @Override
                public void onDeleteImage(dbImageTemplate templateImg, int position, View v) {
                    if (mListener != null) {
                        mListener.onDeleteImage(templateImg, position, v);
                    }
                }
            });
            holder.gridRecyclerView.setAdapter(gridAdapter);
        } else {
            final TemplateGridAdapter gridAdapter = new TemplateGridAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, imageTemplates);
            gridAdapter.setOnImageClickListener(new TemplateGridAdapter.ItemClickListener() {
                @Override
                public void onImageAddClick(dbImageTemplate templateImg, int position, View v) {
                    if (mListener != null) {
                        mListener.onImageAddClick(templateImg, position, v);
                    }
                }

                @Override
                public void onBrowserImage(int position, View view) {
                    List<String> datas = new ArrayList<>();
                    int browsePos = position;
                    // Each slot uses its local file when the path is non-empty and the file
                    // exists, then its uploaded URL, and is otherwise skipped. Example: an
                    // existing local file at slot 0, nothing at slot 1 and a URL at slot 2, with a
                    // click on 2, give two entries and browsePos 1.
                    for (int i = 0; i < imageTemplates.size(); i++) {
                        dbImageTemplate img = imageTemplates.get(i);
                        String urlPath = img.getUploadedImg();
                        String pathName = img.getLocalImg();
                        if (!TextUtils.isEmpty(pathName) && new File(pathName).exists()) {
                            datas.add(pathName);
                        } else {
                            if (!TextUtils.isEmpty(urlPath)) {
                                datas.add(urlPath);
                            } else if (i < position) {
                                browsePos--;
                            }
                        }
                    }
                    if (datas.size() > 0) {
                        UIUtils.onBrowsePic(mActivity, mContext, browsePos, datas);
                    }
                }

                @Override
                public void onDeleteImage(dbImageTemplate templateImg, int position, View v) {
                    if (mListener != null) {
                        mListener.onDeleteImage(templateImg, position, v);
                    }
                }

                @Override
                public void onUploadPicAgain(dbImageTemplate img, int position, View view) {

                    // Creates an OssPicUploadApi for the slot with the flag true. Progress is
                    // ignored, and only success or failure is passed on; the returned key and the
                    // error text are dropped.
                    new OssPicUploadApi(img, true, new OssPicUploadApi.PicUploadListener() {

                        @Override
                        public void onPicUploadSuccess(String key) {
                            if (mListener != null) {
                                mListener.onImageUploadSuccess();
                            }
                        }

                        @Override
                        public void onPicUploadFailure(String error) {
                            if (mListener != null) {
                                mListener.onImageUploadFailure();
                            }
                        }

                        @Override
                        public void onPicUploadProgress(long currentSize, long totalSize) {

                        }
                    });

                }
            });
            holder.gridRecyclerView.setAdapter(gridAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, matching the guard in onBindViewHolder.
        return mTemplateImageBean == null ? 0 : mTemplateImageBean.size();
    }

    /**
     * Holds the section title view and the nested grid, which receives a new adapter on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView gridRecyclerView;
        private final TextView tvTitleName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gridRecyclerView = itemView.findViewById(R.id.grid_recyclerView);
            tvTitleName = itemView.findViewById(R.id.tv_title_name);
        }

        /**
         * The title is set when non-empty and cleared otherwise.
         */
        public void bind(TemplateImageBean imgTemplate, int position) {
            String nameTitle = imgTemplate.getTitleName();
            if (!TextUtils.isEmpty(nameTitle)) {
                tvTitleName.setText(nameTitle);
            } else {
                // The title is cleared explicitly because a recycled holder would otherwise keep
                // the previous section's title.
                tvTitleName.setText("");
            }
        }
    }
}
