/*
 * Plain holder of values read from a photo's Exif block plus a looked-up address; it does no
 * parsing, conversion or checking of its own.
 */
package com.dalvolin.saajishi.tools.jpeg.bean;

/**
 * What a photo's Exif block says (plus the address looked up for its position).
 */
public class ExifInfo {
    private String datetime;
    private String deviceName;
    private String deviceModel;
    /**
     * Latitude and longitude are primitive floats that read 0 until set, so a photo without a
     * position cannot be told apart from one at 0,0.
     */
    private float latitude;
    private float longitude;
    /**
     * Null until a caller sets it; none of the Exif-derived fields depend on it.
     */
    private String detailAddress;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
