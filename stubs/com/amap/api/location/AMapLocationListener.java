// Stand-in for AMap's AMapLocationListener: receives each fix (or error) from the AMapLocationClient stand-in.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
