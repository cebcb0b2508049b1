// Stand-in for AMap's AmapPageType: which navigation page opens (straight into navigation).
package com.amap.api.navi;

public enum AmapPageType { NAVI }
