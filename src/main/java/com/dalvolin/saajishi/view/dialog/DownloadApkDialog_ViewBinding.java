/*
 * Binds DownloadApkDialog's annotated view fields and its button click handler through
 * ButterKnife, and undoes both in unbind. The constructor looks up each required view by id, casts
 * it to the field type, and puts a debouncing click listener on the install or download button
 * that calls onViewClicked. unbind clears those fields and the listener, and it may be called only
 * once.
 */
package com.dalvolin.saajishi.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvolin.saajishi.R;

public class DownloadApkDialog_ViewBinding implements Unbinder {
    private DownloadApkDialog target;

    private View btInstallOrDownloadView;

    public DownloadApkDialog_ViewBinding(DownloadApkDialog target) {
        // Uses the window's decor view as the root for the lookups, so setContentView must already
        // have run, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public DownloadApkDialog_ViewBinding(final DownloadApkDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_download_apk_tv, "field 'tvTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_download_apk_progress, "field 'progressBar'", ProgressBar.class);
        target.dialogDownloadApkImage = Utils.findRequiredViewAsType(source, R.id.dialog_download_apk_image, "field 'dialogDownloadApkImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_install_or_download, "field 'btInstallOrDownload' and method 'onViewClicked'");
        target.btInstallOrDownload = Utils.castView(view, R.id.bt_install_or_download, "field 'btInstallOrDownload'", Button.class);
        // The button view is kept so that unbind can remove its click listener later.
        btInstallOrDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadApkDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.progressBar = null;
        target.dialogDownloadApkImage = null;
        target.btInstallOrDownload = null;

        btInstallOrDownloadView.setOnClickListener(null);
        btInstallOrDownloadView = null;
    }
}
