/*
 * Shows image URLs in a grid using Glide, each cell with a delete icon, and reports taps on the
 * image or on the icon by position. The list comes from the constructor and can be replaced with
 * setImages, which refreshes every cell. The Glide request and transition options passed to the
 * constructor are applied to every load.
 */
package com.dalvolin.saajishi.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.view.widgets.NiceImageView;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder> {
    private static final String TAG = "GridAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setOnImageClickListener is called; taps are ignored while it is null.
     */
    private OnImageClickListener mListener;
    private List<String> mData;
    /**
     * Used unchanged for every cell's load, together with the transition options below.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    public void setOnImageClickListener(OnImageClickListener listener){
        this.mListener = listener;
    }

    /**
     * Refreshes the whole list, so every cell rebinds and its captured click position is renewed.
     */
    public void setImages(List<String> data){
        this.mData = data;
        super.notifyDataSetChanged();
    }

    public GridAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions drawableTransitionOptions, List<String> data){
        this.mContext = context;
        this.mDrawableTransitionOptions = drawableTransitionOptions;
        this.mRequestOptions = requestOptions;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(mInflater.inflate(R.layout.grid_item_image, parent,
            false));
    }
    /**
     * 数据的绑定
     */
    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        if (holder != null) {
            // A position outside the list leaves the holder as it was last bound.
            if (mData != null && position < mData.size()) {
                holder.bind(mData.get(position), position);
            }
        }
    }
    /**
     * 总共的图片的数量
     */
    @Override
    public int getItemCount() {
        return mData == null? 0: mData.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView gridImgView;
        private final ImageView ivDeleteimage;

        public GridViewHolder(View itemView) {
            super(itemView);
            this.gridImgView = itemView.findViewById(R.id.grid_iv_img);
            this.ivDeleteimage = itemView.findViewById(R.id.iv_delete_image);
        }

        public void bind(String imageUrl, int position) {
            // An empty entry loads no image and has no click listeners.
            if(!TextUtils.isEmpty(imageUrl)){
                // Glide.with(mContext) ties the load to that context's lifecycle.
                Glide.with(mContext)
                        .load(imageUrl)
                        .apply(mRequestOptions)
                        .transition(mDrawableTransitionOptions)
                        .into(gridImgView);
                // The position is captured at bind time; it stays in step with the list because
                // setImages refreshes every cell.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onImageClick(position, v);
                        }
                    }
                });
                ivDeleteimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onDeleteImageClick(position, v);
                        }
                    }
                });
            } else {
                // clear cancels any load still pending for this recycled view, so an image from a
                // URL bound earlier cannot appear after the cell is emptied.
                Glide.with(mContext).clear(gridImgView);
                gridImgView.setImageDrawable(null);
                itemView.setOnClickListener(null);
                ivDeleteimage.setOnClickListener(null);
            }
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
        void onDeleteImageClick(int position, View view);
    }
}
