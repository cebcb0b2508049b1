/*
 * Each request runs on the IntentService worker thread and writes to a .part file beside the
 * target. That file is renamed onto the APK name only once the whole body has arrived, so a broken
 * download never leaves a half file under the final name.
 */
package com.dalvolin.saajishi.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.core.eventbus.DownloadEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK at the "url" extra to Constant.APK_PATH/SAA救援技师.apk, where DownloadApkDialog
 * installs it from. Posts DownloadEvent(1, progress): 0-99 while loading, 100 done, 200 failed.
 */
public class DownloadAPKService extends IntentService {
    private static final String TAG = "DownloadAPKService";
    private static final String APK_NAME = "SAA救援技师.apk";

    public DownloadAPKService() {
        super("DownloadAPKService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("url");
        // No url means no download and no event.
        if (TextUtils.isEmpty(url)) return;
        File dir = new File(Constant.APK_PATH);
        dir.mkdirs();
        File apk = new File(dir, APK_NAME);
        File part = new File(dir, APK_NAME + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            // Any non-2xx reply, such as 404, goes to the failure path and posts 200.
            if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
            // This is -1 when the server sends no length; progress then stays 0 until the final
            // 100.
            long total = conn.getContentLength();
            long done = 0;
            int last = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // Capped at 99 so 100 is posted only after the rename; for example, 2,600,000
                    // of 5,000,000 bytes gives 52.
                    int p = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                    // Posted only when the percentage changes, so each download posts at most
                    // about 100 events.
                    if (p != last) EventBusUtils.post(new DownloadEvent(1, last = p));
                }
            }
            // The old APK is deleted first so the rename does not meet an existing file.
            apk.delete();
            if (!part.renameTo(apk)) throw new IOException("Cannot move " + part + " to " + apk);
            EventBusUtils.post(new DownloadEvent(1, 100));
        } catch (IOException e) {
            LogUtil.e(TAG, "download " + url + " failed: " + e);
            // A partial file is removed so the next attempt starts fresh.
            part.delete();
            EventBusUtils.post(new DownloadEvent(1, 200));
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
