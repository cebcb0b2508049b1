// Stand-in for AMap's AMapLocationClientOption: keeps the interval, once-only and address choices the location stand-in honours; the network-positioning settings (wifi scan, GPS first, timeout, cache, sensors, protocol) have nothing to steer here and are accepted as is.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    long interval = 2000;
    boolean onceLocation, needAddress = true;
    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

    public void setInterval(long millis) { interval = millis; }

    public boolean isOnceLocation() { return onceLocation; }

    public void setOnceLocation(boolean once) { onceLocation = once; }

    public void setOnceLocationLatest(boolean latest) { }

    public void setNeedAddress(boolean need) { needAddress = need; }

    public void setWifiScan(boolean scan) { }

    public void setGpsFirst(boolean gpsFirst) { }

    public void setHttpTimeOut(long millis) { }

    public void setLocationCacheEnable(boolean cache) { }

    public void setSensorEnable(boolean sensor) { }

    public AMapLocationMode getLocationMode() { return mode; }

    public void setLocationMode(AMapLocationMode mode) { this.mode = mode; }

    public static void setLocationProtocol(AMapLocationProtocol protocol) { }
}
