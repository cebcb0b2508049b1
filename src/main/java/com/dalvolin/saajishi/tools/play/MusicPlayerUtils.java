/*
 * Plays short raw audio resources through one static MediaPlayer held by a lazily created
 * singleton. startPlay reuses that player and ignores calls while a sound is still playing.
 * Otherwise it resets the player, loads the resource, prepares synchronously and starts. stopPlay
 * only stops playback and keeps the player for the next startPlay.
 */
package com.dalvolin.saajishi.tools.play;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.io.IOException;
import java.util.Arrays;

/**
 * 语音播放器
 */
public class MusicPlayerUtils {

    /**
     * Shared by all callers; created on the first startPlay and not released by either play
     * method.
     */
    private static MediaPlayer mediaPlayer;
    private static MusicPlayerUtils instance;
    private static final String TAG = "MusicPlayer";

    /**
     * Runs only when getInstance first creates the singleton, releasing any existing player so it
     * starts with none.
     */
    private MusicPlayerUtils() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    public static MusicPlayerUtils getInstance() {
        if (instance == null) {
            instance = new MusicPlayerUtils();
        }
        return instance;
    }


    /**
     * 开始播放
     */
    public void startPlay(int rawResId) {
        LogUtil.d(TAG, "startPlay");
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            //如果正在播放
            if (mediaPlayer.isPlaying()) {
                return;
            }

            /**
             * reset()方法 //重置MediaPlayer对象。
             * 当一个MediaPlayer对象调用了reset()
             * 方法后,它就和刚用new操作符创建的对象
             * 处于相同的未初始化状态
             */
            mediaPlayer.reset();
            //把音频资源文件转换为AssetFileDescriptor对象
            AssetFileDescriptor fd = MyApplication.getContext().getResources().openRawResourceFd(rawResId);
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                // The finally block closes the descriptor even if setDataSource throws. On success
                // the player holds the data source by then.
                fd.close();
            }

            mediaPlayer.setVolume(1, 1);//设置音量左右声道
            // prepare blocks the calling thread until the resource is decoded and ready.
            mediaPlayer.prepare();/*准备(同步)*/
            mediaPlayer.start();/*启动MediaPlayer*/
        } catch (IllegalArgumentException e) {
            LogUtil.d(TAG, Log.getStackTraceString(e));
            LogUtil.d(TAG, "message : " + Arrays.toString(e.getStackTrace()) + " ; exception ：" + e.toString());
        } catch (IOException e) {
            LogUtil.d(TAG, Log.getStackTraceString(e));
            LogUtil.d(TAG, "message : " + e.getMessage() + " ; exception ：" + e.toString());
        }
    }


    /**
     * 结束播放
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            // stop leaves the player in the stopped state. The reset in the next startPlay returns
            // it to idle, so it can be loaded again.
            mediaPlayer.stop();
        }

    }

}
