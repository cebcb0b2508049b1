/*
 * Drives a RecyclerView grid of photo and video evidence for one damage item, with a trailing
 * placeholder "add" cell while the list is shorter than maxImgCount. setImages copies the list,
 * appends the placeholder and records that in isAdded, and getImages strips it off again. Each
 * ViewHolder's bind uses isAdded, the position and the item's URLs to choose which of the
 * thumbnail, play icon, delete and add views show. Clicks go to the single listener set through
 * setOnItemClickListener.
 */
package com.dalvolin.saajishi.modules.workorder.adapter;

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
import com.dalvolin.saajishi.modules.workorder.bean.ImageListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 显示和添加一条损伤项存在哪些凭证（即：照片和视频凭证）
 */

public class VehicleDamageOrderGridAdapter extends RecyclerView.Adapter<VehicleDamageOrderGridAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's images copied into a new list, plus one trailing placeholder bean whenever
     * isAdded is true.
     */
    private List<ImageListBean> mData;
    private OnRecyclerViewItemClickListener listener;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private RequestOptions mRequestOptions;
    private int maxImgCount;
    /**
     * True exactly when the last entry of mData is the placeholder; getImages and bind rely on it
     * to tell that cell apart.
     */
    private boolean isAdded;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * getItemCount here counts only the copied images. Example with maxImgCount 9: three images
     * give 3 < 9, so a placeholder is added and four cells show; nine images add none, so no add
     * cell appears once full. A null list throws in the ArrayList constructor.
     */
    public void setImages(List<ImageListBean> images) {
        mData = new ArrayList<>(images);
        if (getItemCount() < maxImgCount) {
            ImageListBean imageListBean = new ImageListBean();
            // The placeholder has no image or video URL; bind treats it as the add cell by
            // position, not by these values.
            imageListBean.setNodeStatus(100);
            imageListBean.setTemplateItemId(-1L);
            mData.add(imageListBean);
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageListBean> getImages() {
        // With a placeholder, a new list without the last entry is returned; otherwise mData
        // itself is handed back.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;

    }

    public VehicleDamageOrderGridAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions drawableTransitionOptions, List<ImageListBean> data, int maxImgCount) {
        mContext = context;
        mDrawableTransitionOptions = drawableTransitionOptions;
        mRequestOptions = requestOptions;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        // Runs last because setImages reads maxImgCount, which must already be assigned.
        setImages(data);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        if (null != mData && position < mData.size()) {
            holder.bind(mData.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImg;
        private final ImageView ivPay;
        private final TextView tvUploadImageError;
        private final ProgressBar progressView;
        private final ImageView ivDelete;
        private final LinearLayout ivImgAdd;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivPay = itemView.findViewById(R.id.iv_pay);
            tvUploadImageError = itemView.findViewById(R.id.tv_upload_image_error);
            progressView = itemView.findViewById(R.id.progressImageView);
            ivDelete = itemView.findViewById(R.id.iv_delete_photo);
            ivImgAdd = itemView.findViewById(R.id.iv_img_add);
        }

        public void bind(final ImageListBean imageListBean,final int position) {
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures this bind's bean and position.
            ivImgAdd.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onImageAddClick(imageListBean,position,v);
                }
            });
            ivDelete.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onDeleteImage(imageListBean,position,v);
                }
            });
            ivImg.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onBrowserImage(position,v);
                }
            });
            // Every overlay is reset first so a recycled holder carries no visibility over from
            // the item it showed before.
            tvUploadImageError.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            ivImgAdd.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            ivPay.setVisibility(View.GONE);

            // 控制删除、添加按钮
            if (isAdded && position == getItemCount() - 1) {
                ivImg.setVisibility(View.GONE);
                ivImgAdd.setVisibility(View.VISIBLE);
            } else {
                String imgUrl = imageListBean.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    ivImg.setVisibility(View.VISIBLE);
                    // When getIsDeletePic is true the delete button stays hidden, so the image
                    // cannot be removed from this cell.
                    if (imageListBean.getIsDeletePic()){
                        ivDelete.setVisibility(View.GONE);
                    }else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                    ivImgAdd.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(imgUrl)
                            .apply(mRequestOptions)
                            .transition(mDrawableTransitionOptions)
                            .into(ivImg);
                } else {
                    if (!TextUtils.isEmpty(imageListBean.getVideoUrl())) {
                        ivPay.setVisibility(View.VISIBLE);
                        // No image URL but a video: the old thumbnail load is cleared and only the
                        // play icon marks the cell, with no delete button.
                        Glide.with(mContext).clear(ivImg);
                        ivImg.setVisibility(View.VISIBLE);
                        ivDelete.setVisibility(View.GONE);
                        ivImgAdd.setVisibility(View.GONE);
                    } else {
                        // An item with neither URL looks like the add cell, so tapping it also
                        // fires onImageAddClick.
                        ivPay.setVisibility(View.GONE);
                        ivImg.setVisibility(View.GONE);
                        ivDelete.setVisibility(View.GONE);
                        ivImgAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Callbacks get the adapter position captured at bind time; onBrowserImage fires from any cell
     * whose thumbnail view is visible and tapped.
     */
    public interface OnRecyclerViewItemClickListener {
        void onImageAddClick(ImageListBean imageListBean,int position,View v);

        void onDeleteImage(ImageListBean imageListBean,int position,View v);

        void onBrowserImage(int pos, View view);
    }
}
