/*
 * Shows image and video entries, held as dbImageTemplate records, with an optional trailing "add"
 * tile. setImages copies the caller's list and appends a placeholder record when the count is
 * under maxImgCount, recording this in isAdded. getImages and bind read isAdded to tell the
 * placeholder from real items. Each row is drawn by SelectedPicViewHolder.bind, which picks the
 * add tile, an image with an optional delete button, or a video with a play icon. Taps go to the
 * listener set through setOnItemClickListener.
 */
package com.dalvolin.saajishi.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 视频和图片展示
 */
public class OtherGridAdapter extends RecyclerView.Adapter<OtherGridAdapter.SelectedPicViewHolder> {
    /**
     * True only while the last element of mData is the placeholder appended by setImages rather
     * than a real item.
     */
    private boolean isAdded;  // 标识是否是"已添加"的状态
    private List<dbImageTemplate> mData; //当前图片数组
    private Context mContext;
    private LayoutInflater mInflater;
    private int maxImgCount;                  //图片最大数量

    /**
     * These options are applied to every Glide load in bind; the caller supplies both through the
     * constructor.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    /**
     * 设置点击监听
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * 设置数据
     * @param data
     */
    public void setImages(List<dbImageTemplate> data) {
        // The list is copied, so later changes to the caller's list do not reach the grid, and a
        // null argument throws here. Until the placeholder is added, getItemCount below counts
        // only real items.
        mData = new ArrayList<>(data);
        // Example: with maxImgCount 9 and 3 items the grid shows 4 rows, the last being the add
        // tile. With 9 items no tile is added and isAdded is false.
        if (getItemCount() < maxImgCount) {
            dbImageTemplate imgDO = new dbImageTemplate();
            // The placeholder carries nodeStatus 100, templateItemId -1 and no URLs. It is the
            // model passed to onImageAddClick when the trailing tile is tapped.
            imgDO.setNodeStatus(100);
            imgDO.setTemplateItemId(-1L);
            mData.add(imgDO);
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     * @return
     */
    public List<dbImageTemplate> getImages() {
        // Returns a copy of every element except the trailing placeholder. When no placeholder was
        // added it returns mData itself, so edits to that result change the adapter's list without
        // any notify call.
        if (isAdded) {
            return new ArrayList<dbImageTemplate>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    /**
     * 构造器
     * @param context
     * @param mRequestOptions
     * @param mDrawableTransitionOptions
     * @param models
     * @param maxImgCount
     */
    public OtherGridAdapter(Context context, RequestOptions mRequestOptions, DrawableTransitionOptions mDrawableTransitionOptions, List<dbImageTemplate> models, int maxImgCount) {
        this.mContext = context;
        this.mDrawableTransitionOptions = mDrawableTransitionOptions;
        this.mRequestOptions = mRequestOptions;
        // maxImgCount must be assigned before setImages runs, since setImages compares against it.
        // Otherwise it would still be 0 and no placeholder would be added.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(models);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectedPicViewHolder holder, int position) {
        if (mData != null && position < mData.size()) {
            holder.bind(mData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Callbacks for the three tappable parts of a row; positon is the adapter position as of the
     * row's latest bind.
     */
    public interface OnRecyclerViewItemClickListener {

        void onImageAddClick(dbImageTemplate model,int positon,View view);

        void onDeleteImage(dbImageTemplate model,int positon,View view);

        void onBrowserImage(int positon,View view);
    }

    private OnRecyclerViewItemClickListener listener;

    /**
     * 布局定义
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressView;
        private final ImageView ivImg, ivPay,ivDelete;
        private final LinearLayout ivImgAdd;
        private final TextView tvUploadImageError;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg =  itemView.findViewById(R.id.iv_img);
            ivPay =  itemView.findViewById(R.id.iv_pay);
            tvUploadImageError = itemView.findViewById(R.id.tv_upload_image_error);
            progressView = itemView.findViewById(R.id.progressImageView);
            ivDelete = itemView.findViewById(R.id.iv_delete_photo);
            ivImgAdd  = itemView.findViewById(R.id.iv_img_add);
        }

        public void bind(dbImageTemplate imgDO, int positon) {
            // Each lambda captures this bind's item and position. The lambdas are replaced on
            // every rebind, so a recycled holder does not report the item it showed before.
            ivImgAdd.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageAddClick(imgDO,positon,v);
                }
            });
            ivDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteImage(imgDO,positon,v);
                }
            });
            ivImg.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBrowserImage(positon,v);
                }
            });

            //默认显示
            tvUploadImageError.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            ivImgAdd.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            ivPay.setVisibility(View.GONE);
            // Holders are reused, so the visibilities above are reset before one of four cases is
            // chosen: the trailing placeholder, an image URL, a video URL, or an entry with
            // neither. An entry with neither also shows the add tile.
            if (isAdded && positon == getItemCount() - 1) {
                //已添加状态，且是最后一个添加view
                ivImg.setVisibility(View.GONE);
                ivImgAdd.setVisibility(View.VISIBLE);
            } else {
                String urlPath = imgDO.getImgUrl();
                if (!TextUtils.isEmpty(urlPath)) {
                    ivImg.setVisibility(View.VISIBLE);
                    if (imgDO.getIsDeletePic()) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                    ivImgAdd.setVisibility(View.GONE);
                    Glide.with(mContext).load(urlPath).apply(mRequestOptions).transition(mDrawableTransitionOptions).into(ivImg);
                }else {
                    // This branch is reached only when getImgUrl is empty, so an image URL takes
                    // precedence when a record carries both.
                    String imgUrl = imgDO.getVideoUrl();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        //展示视频
                        ivPay.setVisibility(View.VISIBLE);
                        ivImg.setVisibility(View.VISIBLE);
                        ivDelete.setVisibility(View.GONE);
                        ivImgAdd.setVisibility(View.GONE);
                        // The video URL goes to Glide with the same options as images, and the
                        // play icon set above marks the row as a video.
                        Glide.with(mContext).load(imgUrl).apply(mRequestOptions).transition(mDrawableTransitionOptions).into(ivImg);
                    } else {
                        ivPay.setVisibility(View.GONE);
                        ivImg.setVisibility(View.GONE);
                        ivDelete.setVisibility(View.GONE);
                        ivImgAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
