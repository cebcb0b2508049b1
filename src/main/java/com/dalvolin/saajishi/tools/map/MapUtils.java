/*
 * Converts a map-display coordinate to the search-service point type by copying latitude and
 * longitude; null stays null.
 */
package com.dalvolin.saajishi.tools.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图坐标工具
 */
public class MapUtils {

    /**
     * 地图坐标转搜索坐标; a null LatLng gives null.
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return latLng == null ? null : new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
