// Stand-in for AMap's PoiItem: a place from places.json (name, street address, province, city, district, coordinate) and its distance in metres from the search centre (-1 when the search had none).
package com.amap.api.services.core;

public class PoiItem {
    private String title, snippet, provinceName, cityName, adName;
    private LatLonPoint latLonPoint;
    private int distance;

    PoiItem at(int distance) {
        PoiItem copy = new PoiItem();
        copy.title = title;
        copy.snippet = snippet;
        copy.provinceName = provinceName;
        copy.cityName = cityName;
        copy.adName = adName;
        copy.latLonPoint = latLonPoint;
        copy.distance = distance;
        return copy;
    }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public String getProvinceName() { return provinceName; }

    public String getCityName() { return cityName; }

    public String getAdName() { return adName; }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    public int getDistance() { return distance; }
}
