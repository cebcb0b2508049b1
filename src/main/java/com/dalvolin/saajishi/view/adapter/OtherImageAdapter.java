/*
 * Lists image and video entries, held as dbImageTemplate records, with an optional trailing "add"
 * tile. setImages copies the given list and appends a blank record when the count is under
 * maxImgCount, noting this in isAdded. getImages uses isAdded to strip that record, and bind uses
 * it to draw the record as the add tile. Each holder loads images or video frames with Glide and
 * requests a tenth-size thumbnail alongside. Add and delete taps are reported by position to the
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 视频和图片展示
 */
public class OtherImageAdapter extends RecyclerView.Adapter<OtherImageAdapter.SelectedPicViewHolder> {
    private static final String TAG = "OtherImageAdapter";
    private boolean isAdded;  // 标识是否是"已添加"的状态
    private List<dbImageTemplate> mData; //当前图片数组
    private Context mContext;
    private LayoutInflater mInflater;
    private int maxImgCount;                  //图片最大数量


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
        // The copy leaves the caller's list untouched, and a null argument throws. For example, 2
        // items under a maxImgCount of 4 get one blank record appended, giving 3 rows.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            // The placeholder is a blank record with no URLs. bind recognises it only as the last
            // row while isAdded is true.
            mData.add(new dbImageTemplate());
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
        if (isAdded) {
            // Returns a copy without the trailing blank record. When none was added, the adapter's
            // own list is returned rather than a copy.
            return new ArrayList<dbImageTemplate>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    /**
     * 构造器
     * @param context
     * @param models
     * @param maxImgCount
     */
    public OtherImageAdapter(Context context, List<dbImageTemplate> models, int maxImgCount) {
        this.mContext = context;
        // Must be set before setImages runs, because it decides whether the add tile is appended.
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
        // Forces every bound row to wrap its content in height, whatever height the inflated
        // layout declared.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // RecyclerView binds only positions below getItemCount, which equals mData.size(), so this
        // get stays in range.
        holder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * 布局定义
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressView;
        private final ImageView iv_pay,iv_delete;
        private ImageView iv_img;
        private final TextView tv_upload_image_error,tv_img_name;
        private final RelativeLayout rl_img;
        private final LinearLayout iv_img_add;
        /**
         * This is the position reported to the listener. It is updated on every bind.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img =  itemView.findViewById(R.id.iv_img);
            iv_pay =  itemView.findViewById(R.id.iv_pay);
            tv_img_name =  itemView.findViewById(R.id.tv_img_name);
            tv_upload_image_error = itemView.findViewById(R.id.tv_upload_image_error);
            progressView = itemView.findViewById(R.id.progressImageView);
            rl_img = itemView.findViewById(R.id.rl_img);
            iv_delete = itemView.findViewById(R.id.iv_delete_photo);
            iv_img_add  = itemView.findViewById(R.id.iv_img_add);
        }

        /**
         * Resets each child's visibility, then chooses the placeholder, image, video or empty
         * layout. It finally attaches click handlers that read clickPosition at tap time.
         */
        public void bind(dbImageTemplate itemData, int positon) {
            clickPosition = positon;
            //默认显示
            tv_upload_image_error.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            iv_img_add.setVisibility(View.VISIBLE);
            //默认不显示
            iv_delete.setVisibility(View.GONE);
            iv_pay.setVisibility(View.GONE);

            // The last row is the add tile only while isAdded holds. When isAdded is false, the
            // last row is a real item and goes through the URL checks.
            if (isAdded && positon == getItemCount() - 1) {
                //已添加状态，且是最后一个添加view
                iv_img.setVisibility(View.GONE);
                iv_img_add.setVisibility(View.VISIBLE);
            } else {
                String urlPath = itemData.getImgUrl();
                if (!TextUtils.isEmpty(urlPath)) {
                    iv_img.setVisibility(View.VISIBLE);
                    if (itemData.getIsDeletePic()) {
                        iv_delete.setVisibility(View.GONE);
                    } else {
                        iv_delete.setVisibility(View.VISIBLE);
                    }
                    iv_img_add.setVisibility(View.GONE);
                    // thumbnail(0.1f) runs a parallel request at a tenth of the target size, which
                    // is shown until the full image is ready.
                    Glide.with(mContext).load(itemData.getImgUrl()).thumbnail(0.1f).into(iv_img);
                }else {
                    String imgUrl = itemData.getVideoUrl();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        //展示视频
                        iv_pay.setVisibility(View.VISIBLE);
                        iv_img.setVisibility(View.VISIBLE);
                        iv_delete.setVisibility(View.GONE);
                        iv_img_add.setVisibility(View.GONE);
                        RequestOptions requestOptions = new RequestOptions();
                        // A fresh options object passes 1 as Glide's VideoDecoder frame option,
                        // which controls how the still frame is taken from the video at imgUrl.
                        requestOptions.set(VideoDecoder.FRAME_OPTION, 1);
                        Glide.with(mContext)
                                .load(imgUrl)
                                .apply(requestOptions)
                                .thumbnail(0.1f).into(iv_img);
                    } else {
                        iv_pay.setVisibility(View.GONE);
                        iv_img.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.GONE);
                        iv_img_add.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Add and delete taps report only a view and a position, so the listener must look the
            // item up itself. Indices from getImages match these positions because the placeholder
            // is always last.
            iv_img_add.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            });

            // The delete button is visible only on image rows whose getIsDeletePic is false, so
            // this handler fires only for those rows.
            iv_delete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPicDeleteClick(v, clickPosition);
                }
            });

            iv_img.setOnClickListener(v -> {
                String imgUrl = itemData.getVideoUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                }
            });

        }
    }


    /**
     * Callbacks for the add tile and the delete button; postion is the adapter position from the
     * row's latest bind.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion);

        void onPicDeleteClick(View view, int postion);
    }
    private OnRecyclerViewItemClickListener listener;
}
