// Stand-in for AMap's AmapNaviType: the kind of navigation (driving).
package com.amap.api.navi;

public enum AmapNaviType { DRIVER }
