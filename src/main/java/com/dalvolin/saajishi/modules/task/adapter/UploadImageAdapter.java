/*
 * Shows image-upload templates in a RecyclerView. Each row has an example picture, a title marked
 * as required or not, and either the user's captured local photo or an add-photo placeholder.
 * Callers feed templates through setPicTemplateList, which filters them into the adapter's own
 * list and redraws every row; binding then decides for each row whether it is shown. A tap on the
 * example opens a picture browser, and a tap on the add area goes to the SelectUploadImageListener
 * with the row position.
 */
package com.dalvolin.saajishi.modules.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.GlideUtils;
import com.dalvolin.saajishi.core.utils.UIUtils;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own list, which is cleared and refilled rather than replaced, so the
     * caller's list is not kept.
     */
    private List<dbImageTemplate> mTemplateList = new ArrayList<>();
    private Context mContext;
    private SelectUploadImageListener listener;
    private Activity mActivity;
    //展开时区分阶段区分是否隐藏仪表盘照片
    private int mExpandType;

    public interface SelectUploadImageListener {
        /**
         * 选择图片
         */
        void onItemSelectImage(View v, int position);
    }

    /**
     * The listener may be null; the add-area click handler checks for this before calling it.
     */
    public UploadImageAdapter(SelectUploadImageListener listener, Context context, Activity activity) {
        this.mContext = context;
        this.listener = listener;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_upload, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mTemplateList != null) {
            dbImageTemplate data = mTemplateList.get(position);
            if (data != null) {
                ((ImageViewHolder) holder).setItemData(data, position);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mTemplateList == null ? 0 : mTemplateList.size();
    }

    public void setPicTemplateList(List<dbImageTemplate> templateList) {
        // Only non-null templates with a non-zero template item id are kept. For example, input
        // [A(id 5), null, B(id 0)] leaves just A.
        mTemplateList.clear();
        if (templateList != null) {
            for (int i = 0; i < templateList.size(); i++) {
                dbImageTemplate imgTemp = templateList.get(i);
                if (imgTemp != null && imgTemp.getTemplateItemId() != 0) {
                    mTemplateList.add(imgTemp);
                }
            }
        }
        // The whole list is redrawn, since both the item count and the positions may have changed.
        notifyDataSetChanged();
    }

    public void setPicTemplateList(List<dbImageTemplate> templateList, int expandType) {
        // The expand type is stored before the rows are rebuilt, so the refresh below binds with
        // the new value. The one-argument overload leaves whatever value was stored before.
        this.mExpandType = expandType;
        mTemplateList.clear();
        if (templateList != null) {
            for (int i = 0; i < templateList.size(); i++) {
                dbImageTemplate imgTemp = templateList.get(i);
                if (imgTemp != null && imgTemp.getTemplateItemId() != 0) {
                    mTemplateList.add(imgTemp);
                }
            }
        }
        notifyDataSetChanged();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title_image_name;
        ImageView iv_example_image, iv_add_photo, ic_add_photo;
        RelativeLayout click_add_image;
        LinearLayout ll_image_upload;

        ImageViewHolder(View itemView) {
            super(itemView);
            tv_title_image_name = itemView.findViewById(R.id.tv_title_image_name);
            iv_example_image = itemView.findViewById(R.id.iv_example_image);
            iv_add_photo = itemView.findViewById(R.id.iv_add_photo);
            ic_add_photo = itemView.findViewById(R.id.ic_add_photo);
            click_add_image = itemView.findViewById(R.id.click_add_image);
            ll_image_upload = itemView.findViewById(R.id.ll_image_upload);
        }

        /**
         * The click lambdas capture this bind-time position. It stays accurate because every list
         * change goes through notifyDataSetChanged and causes a rebind.
         */
        private void setItemData(final dbImageTemplate item, final int position) {
            final String tempImg = item.getImgUrl();
            // A template with no example image URL is hidden and its click handlers are cleared.
            if (!TextUtils.isEmpty(tempImg)) {
                // For the template named 仪表盘照片, expand type 1 always shows it. Any other expand
                // type, including the default 0, shows it only when it is required and hides it
                // when it is optional. Every other template that has an example URL is shown.
                if ("仪表盘照片".equals(item.getName())) {
                    if (mExpandType == 1) {
                        ll_image_upload.setVisibility(View.VISIBLE);
                        showTemplate(item, tempImg);
                    } else {
                        if (!item.isOptional()) {
                            ll_image_upload.setVisibility(View.VISIBLE);
                            showTemplate(item, tempImg);
                        } else {
                            ll_image_upload.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ll_image_upload.setVisibility(View.VISIBLE);
                    showTemplate(item, tempImg);
                }
                // Listeners are set again on every bind because holders are recycled. The URL is
                // read again inside the lambda, so it is checked at tap time and the browser opens
                // a one-picture list starting at index 0.
                iv_example_image.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getImgUrl())) {
                        List<String> imgList = new ArrayList<>();
                        imgList.add(item.getImgUrl());
                        UIUtils.onBrowsePic(mActivity, mContext, 0, imgList);
                    }
                });
                click_add_image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemSelectImage(v, position);
                    }
                });
            } else {
                ll_image_upload.setVisibility(View.GONE);
                iv_example_image.setOnClickListener(null);
                click_add_image.setOnClickListener(null);
            }
        }

        private void showTemplate(dbImageTemplate item, String tempImg) {
            // An optional template shows its bare name; a required one gets a red （必传） suffix
            // rendered through Html.fromHtml.
            if (item.getOptional()) {
                tv_title_image_name.setText(item.getName());
            } else {
                tv_title_image_name.setText(Html.fromHtml(item.getName() + "<font color='#ff1f1f'> （必传）" +
                        "</font>"));
            }
            GlideUtils.LoadPicRoundedCorners(mContext, iv_example_image, tempImg);
            String filePath = item.getLocalImg();
            // A local photo counts only if its path is non-empty and the file still exists, so a
            // deleted file falls back to the add-photo icon.
            if (!TextUtils.isEmpty(filePath) && (new File(filePath)).exists()) {
                // The icon and the photo preview are switched as a pair, so exactly one of them is
                // visible.
                ic_add_photo.setVisibility(View.GONE);
                iv_add_photo.setVisibility(View.VISIBLE);
                GlideUtils.LoadPicRoundedCorners(mContext, iv_add_photo, filePath);
            } else {
                iv_add_photo.setVisibility(View.GONE);
                ic_add_photo.setVisibility(View.VISIBLE);
            }
        }
    }
}
