/*
 * Request body for a position report: car, phone, source, coordinates, heading, speed and send
 * time. Every value is held as a string, so callers must format numbers and times themselves
 * before setting them.
 */
package com.dalvolin.saajishi.tools.location.bean;

/**
 * Body of "/user/heartbeat"; every value is sent as a string.
 */
public class GpsUploadRequest {
    /**
     * Any field that is never set stays null.
     */
    private String carNo;
    private String direction;
    private String infoSource;
    /**
     * Latitude and longitude are free text here; nothing in this class checks their format or
     * range.
     */
    private String lat;
    private String lng;
    private String phone;
    private String sendTime;
    private String velocity;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getVelocity() {
        return velocity;
    }

    public void setVelocity(String velocity) {
        this.velocity = velocity;
    }
}
