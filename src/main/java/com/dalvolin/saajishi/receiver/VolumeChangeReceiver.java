/*
 * Watches the system settings provider and logs the current media volume whenever a change is
 * reported. registerVolumeChangeReceiver creates the observer and attaches it to Settings.System
 * through the application's ContentResolver, and unregisterVolumeChangeReceiver detaches it.
 */
package com.dalvolin.saajishi.receiver;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.tools.log.LogUtil;

public class VolumeChangeReceiver {

    private SettingsContentObserver mSettingsContentObserver;  //音量变化监听

    public void registerVolumeChangeReceiver(Context context) {
        // new Handler() binds to the calling thread's Looper, so registration must happen on a
        // thread that has one, and onChange then runs on that thread.
        mSettingsContentObserver = new SettingsContentObserver(context, new Handler());
        // Observing all of Settings.System with descendants makes onChange fire for any system
        // setting change, not only volume, so the same volume may be logged repeatedly.
        MyApplication.getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mSettingsContentObserver);
    }

    public void unregisterVolumeChangeReceiver() {
        if (mSettingsContentObserver != null) {
            MyApplication.getContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        }
    }

    public static class SettingsContentObserver extends ContentObserver {

        Context context;

        private SettingsContentObserver(Context context, Handler handler) {
            super(handler);
            this.context = context;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Only the music stream is read; a change to any other setting still logs this
                // value.
                int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  // 当前的媒体音量
                System.out.println("currVolume:" + currVolume);
                LogUtil.i("当前音量: ", "currVolume: " + currVolume + Thread.currentThread());
            }
        }
    }
}
