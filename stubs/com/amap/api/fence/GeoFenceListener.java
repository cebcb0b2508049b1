// Stand-in for AMap's GeoFenceListener: told (on the main thread) when a fence added to GeoFenceClient is in place.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId);
}
