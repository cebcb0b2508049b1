// Stand-in for Tencent X5's WebChromeClient (com.tencent.smtt.sdk): page load progress, 0 to 100.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
