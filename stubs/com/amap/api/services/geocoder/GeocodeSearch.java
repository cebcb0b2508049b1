// Stand-in for AMap's GeocodeSearch: reverse geocoding over places.json; the address is that of the nearest place within 30 km (empty when none), delivered on the main thread with code 1000 (1901 for a query without a point).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {
    public static final String GPS = "gps", AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) { }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Places.post(() -> {
            if (listener == null) return;
            if (query == null || query.point == null) {
                listener.onRegeocodeSearched(null, Places.INVALID_PARAMETER);
                return;
            }
            PoiItem place = Places.nearest(query.point);
            listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(place == null ? "" : Places.address(place))), Places.OK);
        });
    }
}
