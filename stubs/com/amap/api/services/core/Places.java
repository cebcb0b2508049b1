// Part of the AMap search stand-in (not an AMap class): the places listed in com/amap/api/services/places.json, found by keyword and city or by nearness, and the main-thread delivery the search stand-ins share.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    public static final int OK = AMapException.CODE_AMAP_SUCCESS, INVALID_PARAMETER = 1901;
    // A point farther than this from every known place has no address.
    static final float ADDRESS_RANGE = 30000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static List<PoiItem> all;

    private static synchronized List<PoiItem> all() {
        if (all == null) {
            try (Reader in = new InputStreamReader(Places.class.getResourceAsStream("/com/amap/api/services/places.json"), StandardCharsets.UTF_8)) {
                all = new Gson().fromJson(in, new TypeToken<List<PoiItem>>() { }.getType());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return all;
    }

    public static void post(Runnable callback) { MAIN.post(callback); }

    public static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    /**
     * Every match comes back in one list; AMap's POI search returns its results a page at a time.
     */
    public static ArrayList<PoiItem> search(String keyword, String city, boolean cityLimit) {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem p : all()) {
            boolean named = p.getTitle().contains(keyword) || p.getSnippet().contains(keyword);
            boolean inCity = !cityLimit || city == null || city.isEmpty() || p.getCityName().contains(city) || city.contains(p.getCityName());
            if (named && inCity) found.add(p.at(-1));
        }
        return found;
    }

    public static PoiItem nearest(LatLonPoint point) {
        PoiItem best = null;
        float bestDistance = ADDRESS_RANGE;
        for (PoiItem p : all()) {
            float d = distance(point, p.getLatLonPoint());
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best == null ? null : best.at(Math.round(bestDistance));
    }

    public static String address(PoiItem p) {
        String city = p.getCityName().equals(p.getProvinceName()) ? "" : p.getCityName();
        return p.getProvinceName() + city + p.getAdName() + p.getSnippet() + p.getTitle();
    }
}
