/*
 * Records one workflow node reached offline as plain fields with getters and setters: the node
 * type, a creation-date string, the order and task ids, and latitude and longitude.
 */
package com.dalvolin.saajishi.modules.main.bean;

/**
 * One offline-reached workflow node, sent in the "/task/batch-update" list.
 */
public class TaskNodeInfo {
    private int nodeType;
    /**
     * Kept as a String and passed on as set; no format is applied or checked here.
     */
    private String createdDate;
    private long orderId;
    private long taskId;
    /**
     * Primitive doubles, so a node with no location set reads as 0.0, 0.0.
     */
    private double latitude;
    private double longitude;

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
