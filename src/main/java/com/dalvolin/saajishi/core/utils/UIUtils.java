/*
 * Converts dp and sp by the system display density, hides the keyboard, dims the window and shows
 * pictures in a full-screen paging dialog. It also opens the picker sheet, whose camera, gallery
 * and video choices start PictureSelector with a Glide-based image engine. The activity then
 * receives the results in onActivityResult under the request codes used here.
 */
package com.dalvolin.saajishi.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.view.dialog.ImagePickerDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

public class UIUtils {
    /** Request code of camera/gallery results; the activities read them in onActivityResult. */
    private static final int PICTURE_REQUEST_CODE = Constant.TYPE_IMAGE_PHOTO;

    /**
     * Resources.getSystem gives the device density, not one tied to an app context, so the
     * single-argument converters need no context.
     */
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2Px(double dp) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 6 dp at density 2.75 gives 16.5 + 0.5 = 17.
        return (int) (dp * density() + 0.5f);
    }

    public static int dp2px(int dp) {
        // The int overload forwards to dp2Px, so both round the same way.
        return dp2Px(dp);
    }

    public static int dp2px(Context context, float dp) {
        // This overload uses the given context's own display density instead of the system one.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(double sp) {
        // Returns an unrounded float, e.g. 14 sp at scaled density 3 gives 42.0.
        return (float) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static void hideKeyBoard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input method service or a null view skips the hide.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Dims (alpha < 1) or restores (1) the activity window behind a popup. */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole window, e.g. 0.5 dims it by half; callers pass 1 to undo
        // the dim.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Full-screen viewer of the pictures (urls or paths), opened at index; swipe to page, tap to
     * close.
     */
    public static void onBrowsePic(Activity activity, Context context, int index, List<String> pics) {
        // A null or empty list returns without creating a dialog.
        if (pics == null || pics.isEmpty()) return;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own ImageView, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any page closes the whole viewer.
                iv.setOnClickListener(v -> dialog.dismiss());
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide loads each picture only when ViewPager creates its page, i.e. the current
                // page and its neighbours.
                Glide.with(container.getContext()).load(pics.get(position)).into(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the page's view keeps the container in step with the pages ViewPager
                // has discarded.
                container.removeView((View) object);
            }
        });
        // The index is clamped into range after the adapter is set, e.g. 5 with three pictures
        // opens page 2 and -1 opens page 0.
        pager.setCurrentItem(Math.max(0, Math.min(index, pics.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }

    /**
     * Shows the picker sheet: camera always, "browse" when a picture exists, gallery and video on
     * request. Camera results come back to the activity with request code 1111, gallery ones with 2222.
     */
    public static void onPictureSelectorActivity(ImagePickerDialog dialog, Activity activity, Context context, View view,
                                                 boolean browsePic, boolean gallery, boolean video, String url) {
        // If no dialog is passed in, a new picker dialog is built for this call.
        if (dialog == null) dialog = new ImagePickerDialog(activity);
        dialog.showDialog(view, browsePic, gallery, video, new ImagePickerDialog.PhotoListener() {
            @Override
            public void onCameraPhoto() {
                // Camera photos are compressed before they come back to the activity.
                PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                        .isCompress(true).forResult(PICTURE_REQUEST_CODE);
            }

            @Override
            public void onGalleyPhoto() {
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                        .isCompress(true).forResult(Constant.TYPE_IMAGE_GALLEY);
            }

            @Override
            public void onCameraVideo() {
                // Videos are not compressed and come back under the same request code as camera
                // photos, so the result handler must tell them apart by media type.
                PictureSelector.create(activity).openCamera(PictureMimeType.ofVideo()).imageEngine(GlideEngine.INSTANCE)
                        .forResult(PICTURE_REQUEST_CODE);
            }

            @Override
            public void onBrowsePic() {
                // Browsing shows the single current url as page 0; a null or empty url does
                // nothing.
                if (url != null && !url.isEmpty()) UIUtils.onBrowsePic(activity, context, 0, java.util.Collections.singletonList(url));
            }
        });
    }

    /** PictureSelector's thumbnails and previews, loaded with Glide. */
    private static class GlideEngine implements ImageEngine {
        /**
         * One stateless instance serves every picker request.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The long-image view and the completion callback are not used; the picture loads into
            // the plain ImageView.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Folder covers and grid thumbnails are center-cropped so that they fill their square
            // cells.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
