/*
 * Loads images into views with Glide, taking the request context from the caller or else from the
 * view. Two of the methods center-crop the image and round its corners by a radius given in dp.
 */
package com.dalvolin.saajishi.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /** Loads a url, path, uri or resource into the view. */
    public static void LoadPic(Context context, ImageView view, Object model) {
        // In each method a null view makes it return quietly, and a null context falls back to the
        // view's own context.
        if (view == null) return;
        Glide.with(context != null ? context : view.getContext()).load(model).into(view);
    }

    /** Center-cropped with 6 dp rounded corners. */
    public static void LoadPicRoundedCorners(Context context, ImageView view, Object model) {
        if (view == null) return;
        // MultiTransformation runs CenterCrop first, so the 6 dp corners are rounded on the
        // already cropped image.
        Glide.with(context != null ? context : view.getContext()).load(model)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(), new RoundedCorners(UIUtils.dp2px(6)))))
                .into(view);
    }

    /**
     * Center-cropped; the corners whose flag is true are rounded with radiusDp.
     */
    public static void LoadRadiusPic(Context context, ImageView view, String url, int radiusDp,
                                     boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        if (view == null) return;
        // The radius is converted once, e.g. 8 dp at density 2 gives 16 px; corners whose flag is
        // false get 0.
        float r = UIUtils.dp2px(radiusDp);
        Glide.with(context != null ? context : view.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new GranularRoundedCorners(leftTop ? r : 0, rightTop ? r : 0, rightBottom ? r : 0, leftBottom ? r : 0))))
                .into(view);
    }
}
