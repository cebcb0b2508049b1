/*
 * A full-screen player for a single video URL. The companion startActivity puts the URL into the
 * intent extras, and onCreate sets the window flags, inflates the layout and starts playback. The
 * lifecycle callbacks then pause, resume and release the same VideoView.
 */
package com.dalvolin.saajishi.modules.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.dueeeke.videoplayer.player.VideoView
import com.dalvolin.saajishi.R
import kotlin.jvm.JvmStatic

class VideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeContentView()
        setContentView(getLayoutId())
        initView()
    }

    /**
     * 匹配布局
     */
    @LayoutRes
    private fun getLayoutId(): Int {
        return R.layout.activity_video
    }

    /**
     * This must run before setContentView, because Android rejects requestWindowFeature once
     * content has been added.
     */
    private fun beforeContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    fun initView() {
        val intent = getIntent()
        // !! throws if the intent has no extras, while a missing video_url key gives null, which
        // is passed to setUrl as it is.
        val videoUrl = intent.getExtras()!!.getString("video_url")
        findViewById<VideoView>(R.id.player).setUrl(videoUrl)
        findViewById<VideoView>(R.id.player).start()
    }

    override fun onPause() {
        super.onPause()
        findViewById<VideoView>(R.id.player).pause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<VideoView>(R.id.player).resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<VideoView>(R.id.player).release()
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when the player's onBackPressed returns
        // false.
        if (!findViewById<VideoView>(R.id.player).onBackPressed()) {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * 打开视频播放页
         * @param videoUrl 视频地址
         */
        @JvmStatic
        fun startActivity(context: Context, videoUrl: String) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("video_url", videoUrl)
            context.startActivity(intent)
        }
    }
}
