/*
 * Shows the image slots of one template section as grid cells, each with a name label, a
 * thumbnail, and add, delete and retry controls whose visibility follows the slot's upload state.
 * bind picks the cell state. An uploaded URL shows the thumbnail, plus the delete icon if the slot
 * allows deletion. Without one, the thumbnail is cleared and the cell shows either the retry label
 * or the add button; the retry label appears only for upload status 1 with the local file still on
 * disk. Every click is passed to the ItemClickListener set through setOnImageClickListener. Retry
 * first checks the file and the network, then switches the cell to a progress bar.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.NetworkUtil;
import com.dalvolin.saajishi.core.utils.ToastUtils;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;

import java.io.File;
import java.util.List;

public class TemplateGridAdapter extends RecyclerView.Adapter<TemplateGridAdapter.GridViewHolder> {
    private Context mContext;
    /**
     * May be null. Each click handler reads this field when the click happens, not at bind time,
     * so a listener set later also applies to cells that are already bound.
     */
    private ItemClickListener mListener;// 暴露给外界的接口
    private LayoutInflater mInflater;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Slot list taken from the constructor or setImages. Null gives zero cells.
     */
    private List<dbImageTemplate> mData;

    public void setOnImageClickListener(ItemClickListener l) {
        this.mListener = l;
    }

    /**
     * Replaces the list reference without copying it and redraws every cell.
     */
    public void setImages(List<dbImageTemplate> images) {
        this.mData = images;
        notifyDataSetChanged();
    }

    public TemplateGridAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions options, List<dbImageTemplate> data) {
        this.mContext = context;
        this.mDrawableTransitionOptions = options;
        this.mRequestOptions = requestOptions;
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = data;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridViewHolder(mInflater.inflate(R.layout.grid_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        // Binding is skipped for positions past the end of the list, for example after setImages
        // supplied a shorter list.
        if (mData == null || position >= mData.size()) {
            return;
        }
        holder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * An inner, non-static class, because bind reads the adapter's context, listener and Glide
     * options.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        private final ImageView gridImgView;
        private final ImageView ivDeleteImage;
        private final LinearLayout ivImgAdd;
        private final TextView tvUploadImageError;
        private final ProgressBar progressBar;
        private final TextView tvNodeName;

        private GridViewHolder(View itemView) {
            super(itemView);
            gridImgView = itemView.findViewById(R.id.grid_iv_img);
            ivDeleteImage = itemView.findViewById(R.id.iv_delete_image);
            ivImgAdd = itemView.findViewById(R.id.iv_img_add);
            tvUploadImageError = itemView.findViewById(R.id.tv_upload_image_error);
            progressBar = itemView.findViewById(R.id.progress);
            tvNodeName = itemView.findViewById(R.id.tv_node_name);

        }

        /**
         * Every path sets the visibility of each control and the thumbnail, because holders are
         * recycled and would otherwise keep another slot's state.
         */
        public void bind(dbImageTemplate img, int position) {
            String nameTitle = img.getName();
            String urlPath = img.getUploadedImg();
            String pathName = img.getLocalImg();
            int upLoadPicState = img.getUploadStatus();
            boolean isDelite = img.getIsDeletePic();
            //图片名称
            if (!TextUtils.isEmpty(nameTitle)) {
                tvNodeName.setText(nameTitle);
            } else {
                // Placeholder label used when the slot has no name.
                tvNodeName.setText("未配置图片名称");
            }

            if (!TextUtils.isEmpty(urlPath)) {
                progressBar.setVisibility(View.GONE);
                ivImgAdd.setVisibility(View.GONE);
                //重新上传图片的布局
                tvUploadImageError.setVisibility(View.GONE);
                Glide.with(mContext).load(urlPath).apply(mRequestOptions)
                        .transition(mDrawableTransitionOptions)
                        .into(gridImgView);

                // The delete icon can appear only on slots that already have an uploaded URL, and
                // only if the slot's delete flag is set.
                if (isDelite) {
                    ivDeleteImage.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteImage.setVisibility(View.GONE);

                }

            } else {
                // Cancels any pending load and empties the view, so a recycled cell does not show
                // an earlier slot's picture.
                Glide.with(mContext).clear(gridImgView);
                ivDeleteImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Retry is offered only when status is 1 and the local file still exists.
                // Otherwise the cell falls back to the add button.
                if (upLoadPicState == 1) {
                    //上传失败
                    if (!TextUtils.isEmpty(pathName) && new File(pathName).exists()) {
                        //显示上传失败图片，有本地图片路径
                        ivImgAdd.setVisibility(View.GONE);
                        //重新上传图片的布局
                        tvUploadImageError.setVisibility(View.VISIBLE);
                    } else {
                        tvUploadImageError.setVisibility(View.GONE);
                        ivImgAdd.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvUploadImageError.setVisibility(View.GONE);
                    ivImgAdd.setVisibility(View.VISIBLE);
                }

            }

            // The handlers capture img and position at bind time, so a click reports the index the
            // cell had when it was last bound.
            ivImgAdd.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onImageAddClick(img, position, v);
                }
            });

            ivDeleteImage.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDeleteImage(img, position, v);
                }
            });

            tvUploadImageError.setOnClickListener(v -> {
                // An empty path is not stopped here. Only a non-empty path whose file is gone ends
                // the retry, with a centered toast.
                if (!TextUtils.isEmpty(pathName) && !new File(pathName).exists()) {
                    ToastUtils.showToastCenter("未找到上传图片路径");
                    return;
                }
                // Without a network connection the retry stops with a toast, and the retry label
                // stays visible.
                if (!NetworkUtil.checkNetworkAvailable(mContext)) {
                    ToastUtils.showToastCenter("请检查网络");
                    return;
                }
                // Shows progress before handing off. Nothing in this adapter hides it again; the
                // next bind resets it to gone.
                tvUploadImageError.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (mListener != null) {
                    mListener.onUploadPicAgain(img, position, v);
                }
            });
            // Only the position is passed on, and the parent builds the list of paths to browse.
            gridImgView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onBrowserImage(position, v);
                }
            });

        }
    }

    /**
     * Implemented by TemplateAdapter, which forwards add and delete and handles browsing and
     * re-upload itself.
     */
    public interface ItemClickListener {

        void onImageAddClick(dbImageTemplate templateImg, int position, View v);

        void onBrowserImage(int position, View view);

        void onDeleteImage(dbImageTemplate templateImg, int position, View v);

        void onUploadPicAgain(dbImageTemplate templateImg, int position, View view);
    }

}
