// Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk): false lets the WebView load the link itself.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }
}
