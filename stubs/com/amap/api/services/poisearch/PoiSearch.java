// Stand-in for AMap's PoiSearch: keyword search over places.json (name or street contains the keyword; with cityLimit, the city must match), delivered on the main thread with code 1000 (1901 for an empty keyword; the type is ignored, the data has none).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword, city;
        boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public boolean getCityLimit() { return cityLimit; }

        public void setCityLimit(boolean limit) { cityLimit = limit; }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        Places.post(() -> {
            if (listener == null) return;
            if (query.keyword == null || query.keyword.isEmpty()) listener.onPoiSearched(null, Places.INVALID_PARAMETER);
            else listener.onPoiSearched(new PoiResult(Places.search(query.keyword, query.city, query.cityLimit)), Places.OK);
        });
    }
}
