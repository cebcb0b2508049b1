// Stand-in for AMap's AmapNaviParams: start, way points and end of a navigation (there is no voice to switch on).
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start, end;
    final List<Poi> wayPoints;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.wayPoints = wayPoints;
        this.end = end;
    }

    public void setUseInnerVoice(boolean use) { }
}
