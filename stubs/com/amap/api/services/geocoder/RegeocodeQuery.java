// Stand-in for AMap's RegeocodeQuery: the point to name (radius and coordinate type are taken as given: the data file has no streets and no datum shift is made).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) { this.point = point; }
}
