/*
 * A ViewHolder that caches child views by id and offers setters that return the holder itself, so
 * calls can be chained inside convert. Each setter finds its view through getView, which looks in
 * the SparseArray first and falls back to findViewById on the row view. Colors and backgrounds are
 * resolved from resource ids with the stored context, and image loading is passed to GlideUtils.
 */
package com.dalvolin.saajishi.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.core.utils.GlideUtils;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to found child; starts with room for 8 entries and grows as needed.
     */
    private SparseArray<View> views;
    private Context context;

    /**
     * Private, so holders are made only through getRecyclerHolder.
     */
    private BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>(8);
    }

    /* 方便链式调用 m.convertView.setXX.setXX.setXX*/
    public static BaseViewHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseViewHolder(context, itemView);
    }

    public SparseArray<View> getViews() {
        return this.views;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null result is stored too, but since get returns null for it, a missing id is searched
        // again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
    public BaseViewHolder setTextBG(int viewId, int value) {
        TextView view = getView(viewId);
        // value is a drawable resource id, not a color.
        view.setBackground(ContextCompat.getDrawable(context, value));
        return this;
    }
    public BaseViewHolder setTextColor(int viewId, int value) {
        TextView view = getView(viewId);
        // value is a color resource id; a raw ARGB int would be looked up as a resource and fail.
        view.setTextColor(ContextCompat.getColor(context, value));
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public BaseViewHolder setImageByUrl(int viewId, String url) {
        GlideUtils.LoadPicRoundedCorners(context, getView(viewId), url);
        return this;
    }
    /**
     * Takes any Object so the same GlideUtils call can get other image sources besides a String
     * url.
     */
    public BaseViewHolder setImageByPicRoundedItem(int viewId, Object imgUrl){
        GlideUtils.LoadPicRoundedCorners(context, getView(viewId), imgUrl);
        return this;
    }

    public BaseViewHolder setImageByUrlGoodsInfo(int viewId, String url) {
        GlideUtils.LoadPicRoundedCorners(context, getView(viewId), url);
        return this;
    }

    public BaseViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setCheckBoxListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox checkBox = getView(viewId);
        // The listener is replaced on each call; on a recycled holder the old listener stays until
        // this runs again.
        checkBox.setOnCheckedChangeListener(listener);
        return this;
    }

    public BaseViewHolder setOnViewClick(int viewId, String tag, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
    public BaseViewHolder setOnViewClick(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
    public BaseViewHolder setLinearLayoutBG(int viewId, int color) {
        View view = getView(viewId);
        // color is a color resource id resolved through ContextCompat, as in setTextColor.
        view.setBackgroundColor(ContextCompat.getColor(context, color) );
        return this;
    }
    /**
     * setChecked fires the listener currently set if the state changes, so on a recycled row call
     * this before setCheckBoxListener to avoid running the previous row's listener.
     */
    public BaseViewHolder setCheckBoxChecked(int viewId, boolean b) {
        CheckBox checkBox = getView(viewId);
        checkBox.setChecked(b);
        return this;
    }

}
