// Stand-in for Tencent X5's WebSettings (com.tencent.smtt.sdk): hands each setting on to the system WebView's.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    /**
     * These enums hold one constant each, where X5 declares the full sets Android has, such as
     * NORMAL for layout, OFF for plugins and LOW for priority.
     */
    public enum LayoutAlgorithm { NARROW_COLUMNS }

    public enum PluginState { ON_DEMAND }

    public enum RenderPriority { HIGH }

    private final android.webkit.WebSettings s;
    private PluginState pluginState;

    WebSettings(android.webkit.WebSettings settings) { s = settings; }

    public void setJavaScriptEnabled(boolean b) { s.setJavaScriptEnabled(b); }
    public boolean getJavaScriptEnabled() { return s.getJavaScriptEnabled(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean b) { s.setJavaScriptCanOpenWindowsAutomatically(b); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return s.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setAllowFileAccess(boolean b) { s.setAllowFileAccess(b); }
    public boolean getAllowFileAccess() { return s.getAllowFileAccess(); }
    public void setBuiltInZoomControls(boolean b) { s.setBuiltInZoomControls(b); }
    public boolean getBuiltInZoomControls() { return s.getBuiltInZoomControls(); }
    public void setUseWideViewPort(boolean b) { s.setUseWideViewPort(b); }
    public boolean getUseWideViewPort() { return s.getUseWideViewPort(); }
    public void setDomStorageEnabled(boolean b) { s.setDomStorageEnabled(b); }
    public boolean getDomStorageEnabled() { return s.getDomStorageEnabled(); }
    public void setSupportZoom(boolean b) { s.setSupportZoom(b); }
    public void setSupportMultipleWindows(boolean b) { s.setSupportMultipleWindows(b); }
    public void setLoadWithOverviewMode(boolean b) { s.setLoadWithOverviewMode(b); }
    public void setDatabaseEnabled(boolean b) { s.setDatabaseEnabled(b); }
    public void setGeolocationEnabled(boolean b) { s.setGeolocationEnabled(b); }
    public void setCacheMode(int mode) { s.setCacheMode(mode); }
    public void setSaveFormData(boolean b) { s.setSaveFormData(b); }

    public void setLayoutAlgorithm(LayoutAlgorithm a) {
        s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(a.name()));
    }

    public void setRenderPriority(RenderPriority p) {
        s.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(p.name()));
    }

    // Android dropped the app cache (API 33) and plugins (API 18): nothing to hand these on to.
    public void setAppCacheEnabled(boolean b) { }
    public void setAppCacheMaxSize(long size) { }
    public void setPluginState(PluginState state) { pluginState = state; }
    public PluginState getPluginState() { return pluginState; }
}
