// Stand-in for CityPicker (com.zaaach.citypicker): a plain dialog with the located city and a short list of
// cities (the caller's hot cities, or a few big cities when it gives none); the pick goes to the listener.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a short AlertDialog list, where CityPicker shows a full-screen list of every city with a
 * letter index and search.
 */
public class CityPicker {
    private static final String[][] DEFAULT_CITIES = {{"北京", "北京"}, {"上海", "上海"}, {"广州", "广东"},
            {"深圳", "广东"}, {"天津", "天津"}, {"杭州", "浙江"}, {"南京", "江苏"}, {"成都", "四川"}, {"武汉", "湖北"}};
    private final FragmentActivity activity;
    private boolean animation;
    private LocatedCity located;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) { this.activity = activity; }

    public static CityPicker from(FragmentActivity activity) { return new CityPicker(activity); }

    public CityPicker enableAnimation(boolean enable) { animation = enable; return this; }

    public CityPicker setLocatedCity(LocatedCity city) { located = city; return this; }

    public CityPicker setHotCities(List<HotCity> cities) { hotCities = cities; return this; }

    public CityPicker setOnPickListener(OnPickListener l) { listener = l; return this; }

    public void show() {
        List<City> cities = new ArrayList<>();
        if (hotCities != null) cities.addAll(hotCities);
        else for (String[] c : DEFAULT_CITIES) cities.add(new HotCity(c[0], c[1], ""));
        boolean hasLocated = located != null && !TextUtils.isEmpty(located.getName());
        String[] items = new String[cities.size() + 1];
        // Row 0 is the located city; with none known yet it asks for a new location fix.
        items[0] = hasLocated ? "当前定位：" + located.getName() : "定位失败，点击重新定位";
        for (int i = 0; i < cities.size(); i++) items[i + 1] = cities.get(i).getName();
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("选择城市")
                .setItems(items, (d, which) -> {
                    if (listener == null) return;
                    if (which > 0) listener.onPick(which, cities.get(which - 1));
                    else if (hasLocated) listener.onPick(0, located);
                    else listener.onLocate();
                })
                .setNegativeButton("取消", (d, w) -> { if (listener != null) listener.onCancel(); })
                .setOnCancelListener(d -> { if (listener != null) listener.onCancel(); })
                .create();
        if (animation && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        dialog.show();
    }
}
