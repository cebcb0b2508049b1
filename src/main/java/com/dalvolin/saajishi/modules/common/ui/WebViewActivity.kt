/*
 * Shows a web page under a title bar. A caller starts it through startActivity with a title and a
 * URL, and initView reads both back from the intent extras, configures the com.tencent.smtt.sdk
 * web view and loads the URL. A WebViewClient keeps each followed link inside the same view, and a
 * WebChromeClient feeds loading progress into the progress bar until it reaches 100. Form data,
 * history and cache are cleared before the first load, and onDestroy tears the view down.
 */
package com.dalvolin.saajishi.modules.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebViewActivity : BaseActivity() {


    private var mUrl: String? = ""

    private var mTitle: String? = ""

    companion object {

        /**
         * The keys "title" and "url" must match the ones initView reads back.
         */
        @JvmStatic
        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        // Loads each requested link into this activity's own web view and returns true, so
        // navigation stays here instead of being handed off.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            findViewById<WebView>(R.id.web_view)?.loadUrl(url)
            return true
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_web_view)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(true, null)
        // Both extras are read with !!, so the activity must be started with an extras bundle, as
        // startActivity builds; a missing url key yields null.
        mUrl = intent.extras!!.getString("url")
        mTitle = intent.extras!!.getString("title")

        setTitle(mTitle)
        // A null or empty URL returns right after setting the title, so the progress bar and web
        // view stay unconfigured and nothing is loaded.
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        initProgressBar()
        val webSetting = findViewById<WebView>(R.id.web_view)!!.settings
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.allowFileAccess = true
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.useWideViewPort = true
        webSetting.setSupportMultipleWindows(true)
        webSetting.setLoadWithOverviewMode(true)
        webSetting.setAppCacheEnabled(true)
        webSetting.setDatabaseEnabled(true)
        webSetting.domStorageEnabled = true
        webSetting.setGeolocationEnabled(true)
        webSetting.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Pages are loaded from the network without using the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSetting.setSaveFormData(false)
        findViewById<WebView>(R.id.web_view)!!.webViewClient = mWebViewClient
        //清除表单缓存
        findViewById<WebView>(R.id.web_view).clearFormData()
        //清除历史记录
        findViewById<WebView>(R.id.web_view).clearHistory()
        //取消缓存
        findViewById<WebView>(R.id.web_view).clearCache(true)
        findViewById<WebView>(R.id.web_view).loadUrl(mUrl)
        findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                // At 100 the bar is hidden; any lower value shows it again if it was hidden and
                // sets it, so progress 40 draws the bar at 40 of the 100 maximum set in
                // initProgressBar.
                if (progress == 100) {
                    findViewById<ProgressBar>(R.id.progressBar1).visibility = View.GONE
                } else {
                    if (findViewById<ProgressBar>(R.id.progressBar1).visibility == View.GONE)
                        findViewById<ProgressBar>(R.id.progressBar1).visibility = View.VISIBLE
                    LogUtil.d("onProgressChanged: ", "progress: $progress")
                    findViewById<ProgressBar>(R.id.progressBar1).progress = progress
                }
            }
        }
    }

    /**
     * 初始化进度条
     */
    private fun initProgressBar() {
        findViewById<ProgressBar>(R.id.progressBar1).max = 100
        findViewById<ProgressBar>(R.id.progressBar1).progressDrawable =
            ContextCompat.getDrawable(this, R.drawable.color_progressbar)
    }

    override fun onDestroy() {
        try {
            // Stops loading, clears child views, detaches the chrome client so progress callbacks
            // no longer reach the bar, then destroys the view; any throwable is printed, and
            // super.onDestroy still runs in finally.
            if (findViewById<WebView>(R.id.web_view) != null) {
                findViewById<WebView>(R.id.web_view)?.stopLoading()
            }
            findViewById<WebView>(R.id.web_view)?.removeAllViews()
            findViewById<WebView>(R.id.web_view)?.removeAllViewsInLayout()

            findViewById<WebView>(R.id.web_view)?.webChromeClient = null
            findViewById<WebView>(R.id.web_view)?.destroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }
}
