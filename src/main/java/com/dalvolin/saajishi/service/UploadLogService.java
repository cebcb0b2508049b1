/*
 * Uploads the app's current log file from a background worker. startService launches it.
 * onHandleIntent builds the file path and hands it, with a listener, to OssLogUploadApi. On both
 * success and failure the listener clears all push notifications and calls stopSelf.
 */
package com.dalvolin.saajishi.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.core.utils.ToastUtils;
import com.dalvolin.saajishi.receiver.JPushNotification;
import com.dalvolin.saajishi.tools.log.LogUtil;
import com.dalvolin.saajishi.tools.log.storage.StorageType;
import com.dalvolin.saajishi.tools.log.storage.StorageUtil;
import com.dalvolin.saajishi.tools.oss.api.OssLogUploadApi;

import java.io.File;

public class UploadLogService extends IntentService {
    private static final String TAG = "UploadLogService";

    public UploadLogService() {
        super("UploadLogService");
    }

    /**
     * Any Context can start this; every call queues another onHandleIntent run on the worker
     * thread.
     */
    public static void startService(Context context) {
        Intent intent = new Intent(context, UploadLogService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The path is the log storage directory joined to the file name for "SAA", so the
        // directory string must end with its separator.
        String logFile = StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) + StringUtils.getLogFileName("SAA");
        LogUtil.i(TAG, "logFile: "+logFile);
        // If the file is missing, no upload is made and no callback runs.
        if (new File(logFile).exists()) {
            LogUtil.i(TAG, "logFile: 存在");
            new OssLogUploadApi(new OssLogUploadApi.LogUploadListener() {
                @Override
                public void onLogUploadSuccess() {
                    JPushNotification.clearAllNotifications();
                    LogUtil.i(TAG, "--onLogUploadSuccess--");
                    // Each upload outcome ends with stopSelf.
                    stopSelf();
                }

                @Override
                public void onLogUploadProgress() {

                }

                @Override
                public void onLogUploadFailure() {
                    JPushNotification.clearAllNotifications();
                    LogUtil.i(TAG, "--onLogUploadFailure--");
                    ToastUtils.showToastCenter("反馈成功");
                    stopSelf();
                }

            }, logFile);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "结束日志上传服务");

    }
}
