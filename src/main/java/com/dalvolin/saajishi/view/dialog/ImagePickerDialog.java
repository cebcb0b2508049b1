/*
 * A bottom sheet dialog that lets the user choose between taking a photo, recording video, picking
 * from the gallery or browsing existing pictures, and reports the choice through PhotoListener.
 * The constructor inflates the layout, finds the buttons and attaches the content view. onCreate
 * then pins the window to the bottom edge at full display width. showDialog sets which optional
 * buttons are visible, attaches click handlers that dismiss the dialog before calling the
 * listener, and shows it.
 */
package com.dalvolin.saajishi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dalvolin.saajishi.R;

import java.util.Objects;

public class ImagePickerDialog extends Dialog {

    private Button btVideo, btBrowse, camera, gallery, cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Places the window at the bottom edge. The BottomFullDialog style passed to the
        // constructor supplies the rest of its look.
        Objects.requireNonNull(window).setGravity(Gravity.BOTTOM);
        // 宽度铺满屏幕
        Display dm = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Matches the window width to the display width so that the sheet spans the whole screen.
        lp.width = dm.getWidth();
        getWindow().setAttributes(lp);
    }

    // 使用的主题通过super方法传入
    public ImagePickerDialog(Context context) {
        super(context, R.style.BottomFullDialog);

        //得到加载view
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_image_picker, null);
        // 初始化界面控件
        btBrowse = view.findViewById(R.id.popup_photo_btn_browse);
        btVideo = view.findViewById(R.id.popup_photo_btn_video);
        camera = view.findViewById(R.id.popup_photo_btn_camera);
        gallery = view.findViewById(R.id.popup_photo_btn_gallery);
        cancel = view.findViewById(R.id.popup_photo_btn_cancel);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // This must run before the content view is set on the next lines, or the window refuses
        // the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only touches that reach the root view close the dialog. Buttons handle their own touches
        // first, so tapping a button still runs its click handler.
        view.setOnTouchListener((v, event) -> {
            dismiss();
            return true;
        }); //触碰空白时候关闭此dialog
        super.setContentView(view);
    }

    /**
     * 显示图片Dialog
     */
    public void showDialog(final View parent, final boolean browsePic,final boolean showGallery,final boolean isVideo, final PhotoListener listener) {

        // 是否显示浏览图片
        if (browsePic) {
            // browsePic shows the browse button, showGallery shows gallery and isVideo shows video.
            // Camera and cancel always show. Every call replaces the listeners, so the latest
            // listener wins. With a null listener the buttons only dismiss.
            btBrowse.setVisibility(View.VISIBLE);
        } else {
            btBrowse.setVisibility(View.GONE);
        }
        // 是否显示从相册选择
        if (showGallery) {
            gallery.setVisibility(View.VISIBLE);
        } else {
            gallery.setVisibility(View.GONE);
        }
        if(isVideo){
            btVideo.setVisibility(View.VISIBLE);
        }else{
            btVideo.setVisibility(View.GONE);
        }
        btVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onCameraVideo();
                }
            }
        });
        btBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onBrowsePic();
                }
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onCameraPhoto();
                }
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onGalleyPhoto();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These repeat the constructor's settings, so back and outside touches close the dialog on
        // every showDialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        show();
    }

    /**
     * 选择结果回调，点击对应按钮后关闭弹窗并回调对应方法
     */
    public interface PhotoListener {
        /**
         * Each method is called after the dialog has been dismissed, and only for a non-null
         * listener.
         */
        void onCameraPhoto();

        void onGalleyPhoto();

        void onCameraVideo();

        void onBrowsePic();
    }
}
