// Stand-in for Tencent X5's WebView (com.tencent.smtt.sdk): a FrameLayout that hands on to a system
// android.webkit.WebView inside it, as X5 does when its own core is absent.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private WebSettings settings;
    private WebViewClient client;
    private WebChromeClient chromeClient;

    public WebView(Context context) { this(context, null); }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(web.getSettings());
        return settings;
    }

    public WebViewClient getWebViewClient() { return client; }

    public void setWebViewClient(WebViewClient c) {
        client = c;
        // Only link overrides reach c; X5 also passes page start, finish and error events.
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return c != null && c.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public WebChromeClient getWebChromeClient() { return chromeClient; }

    public void setWebChromeClient(WebChromeClient c) {
        chromeClient = c;
        // Only progress reaches c; X5 also passes titles, dialogs and other chrome events.
        web.setWebChromeClient(c == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                c.onProgressChanged(WebView.this, newProgress);
            }
        });
    }

    public void loadUrl(String url) { web.loadUrl(url); }

    public void clearFormData() { web.clearFormData(); }

    public void clearHistory() { web.clearHistory(); }

    public void clearCache(boolean includeDiskFiles) { web.clearCache(includeDiskFiles); }

    public void stopLoading() { web.stopLoading(); }

    public void destroy() { web.destroy(); }
}
