// Stand-in for AMap's AMapLocation: an Android Location plus AMap's error code/info and the address of the nearest known place.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success", city = "", address = "";

    public AMapLocation(Location fix) { super(fix); }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public String getCity() { return city; }

    public String getAddress() { return address; }
}
