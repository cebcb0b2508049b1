/*
 * A dialog-styled activity that starts DownloadAPKService for a given URL, shows the progress
 * pushed back through EventBus, and launches the system package installer when the download is
 * done. startActivity packs the version and URL into extras. onCreate and onNewIntent both pass
 * the intent to onDownloadService, which resets the button and starts the service. EventBus
 * registration and the ActivityCollector entry are added in onCreate and removed in onDestroy.
 * isDownloadFailure, set by progress events, decides whether the button installs or retries.
 */
package com.dalvolin.saajishi.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.core.eventbus.DownloadEvent;
import com.dalvolin.saajishi.core.utils.ActivityCollector;
import com.dalvolin.saajishi.core.utils.AppUtil;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.ToastUtils;
import com.dalvolin.saajishi.service.DownloadAPKService;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadApkDialog extends Activity {

    private static final String TAG = "DownloadApkDialog";
    /**
     * Marks the installer launch so that onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE_INSTALL = 100;
    @BindView(R.id.dialog_download_apk_tv)
    TextView tvTitle;
    @BindView(R.id.dialog_download_apk_progress)
    ProgressBar progressBar;
    @BindView(R.id.dialog_download_apk_image)
    ImageView dialogDownloadApkImage;
    @BindView(R.id.bt_install_or_download)
    Button btInstallOrDownload;
    private String mUpdateVersion;
    private String mDownloadURL;

    private int mCurrentProgress = 0;
    /**
     * Set by progress events. It makes the single button install the file after success and
     * restart the download after failure.
     */
    private boolean isDownloadFailure = false;

    public static void startActivity(Context context, String updateVersion, String downloadURL) {
        Intent intent = new Intent(context, DownloadApkDialog.class);
        intent.putExtra("updateVersion", updateVersion);
        intent.putExtra("downloadURL", downloadURL);
        context.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles an intent delivered to the existing instance the same way onCreate does: the
        // extras are read again and the download service is restarted.
        onDownloadService(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_apk);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // Registration has to happen before the service starts in the next step, so that the first
        // progress events reach this activity.
        EventBusUtils.register(this);
        onDownloadService(getIntent());
    }

    /**
     * 下载进度推送：100 为下载完成，200 为下载失败
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefuseTaskEvent(DownloadEvent event) {
        int type = event.getType();
        int progress = event.getProgress();

        // Only type 1 events are handled here. Others are ignored.
        if (type == 1) {
            // The bar and the log are updated only when the value changes, so repeated events with
            // the same percentage cause no extra work.
            if (progress != mCurrentProgress) {
                LogUtil.i(TAG, "progress: " + progress);
                progressBar.setProgress(progress);
                mCurrentProgress = progress;
            }
            if (progress == 100) {
                tvTitle.setText("下载完成，请点击安装");
                btInstallOrDownload.setText("立即安装");
                btInstallOrDownload.setVisibility(View.VISIBLE);
                isDownloadFailure = false;
                // The path and file name must match where DownloadAPKService writes the file. The
                // installer is launched automatically, and the button stays as a manual retry if
                // that attempt is cancelled.
                File apk = new File(Constant.APK_PATH, "SAA救援技师.apk");
                installApk(apk);
            } else if (progress == 200) {
                tvTitle.setText("下载失败，请重新下载");
                btInstallOrDownload.setVisibility(View.VISIBLE);
                btInstallOrDownload.setText("请重新下载");
                isDownloadFailure = true;
            }
        }
    }

    private void onDownloadService(Intent intent) {
        // The button stays hidden until a completion or failure event shows it again.
        btInstallOrDownload.setVisibility(View.GONE);
        mUpdateVersion = intent.getStringExtra("updateVersion");
        mDownloadURL = intent.getStringExtra("downloadURL");
        String appName = AppUtil.getAppName();
        if (!TextUtils.isEmpty(appName)) {
            // The version is appended directly after the app name. For example, "App" and "2.1"
            // give "App2.1".
            tvTitle.setText(appName + mUpdateVersion);
        }

        // With an empty URL no service is started and the dialog waits with no progress.
        if (!TextUtils.isEmpty(mDownloadURL)) {
            Intent downIntent = new Intent(this, DownloadAPKService.class);
            downIntent.putExtra("url", mDownloadURL);
            startService(downIntent);
        }
    }

    @OnClick({R.id.bt_install_or_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_install_or_download:
                // Retry goes through startActivity again with the stored version and URL, so the
                // URL travels as an extra and is handled by onCreate or onNewIntent.
                if (!isDownloadFailure) {
                    File apk = new File(Constant.APK_PATH, "SAA救援技师.apk");
                    installApk(apk);
                } else {
                    //重新下载
                    startActivity(this, mUpdateVersion, mDownloadURL);
                }
                break;
        }
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //  7.0及以上通过FileProvider授予读取权限
            Uri uriForFile = FileProvider.getUriForFile(this, MyApplication.getContext().getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            startActivityForResult(intent, REQUEST_CODE_INSTALL);
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            startActivityForResult(intent, REQUEST_CODE_INSTALL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //安装回调
        if (requestCode == REQUEST_CODE_INSTALL && resultCode == RESULT_CANCELED) {
            LogUtil.d(TAG, "用户点击了取消");
            ToastUtils.showToastCenter("您取消了，请点击安装");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Unregistering here pairs with the registration in onCreate, so a destroyed instance
        // receives no further progress events.
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back key press, so the user cannot close this screen with back while
        // the download runs. Repeated key events still go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
