/*
 * Describes one technician in the list as plain fields with getters and setters: identity, phone,
 * car number, busy flag, workflow node, start and end addresses, distance, two time stamps and a
 * position. Times and coordinates stay strings as received, so callers parse them. Distance is the
 * one field set locally after the list arrives.
 */
package com.dalvolin.saajishi.modules.task.bean;

/**
 * One technician of "/service-company/new-technician-list"; times are epoch milliseconds as strings,
 * lat/lng decimal strings; distance (km) is filled in locally.
 */
public class TechnicianListInfo {
    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long id;
    private String name;
    private String phone;
    private String carNo;
    private int busyFlag;
    private int nodeStatus;
    private String outsetAddress;
    private String endAddress;
    /**
     * Null until it is computed locally.
     */
    private String distance;
    /**
     * Parse with Long.parseLong, e.g. "1700000000000" gives 1700000000000 ms; a null or empty
     * string throws NumberFormatException.
     */
    private String heartBeatTime;
    private String updateTime;
    /**
     * Parse with Double.parseDouble before any distance math; a null string throws
     * NullPointerException and an empty one throws NumberFormatException.
     */
    private String lat;
    private String lng;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getBusyFlag() {
        return busyFlag;
    }

    public void setBusyFlag(int busyFlag) {
        this.busyFlag = busyFlag;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getOutsetAddress() {
        return outsetAddress;
    }

    public void setOutsetAddress(String outsetAddress) {
        this.outsetAddress = outsetAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHeartBeatTime() {
        return heartBeatTime;
    }

    public void setHeartBeatTime(String heartBeatTime) {
        this.heartBeatTime = heartBeatTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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
}
