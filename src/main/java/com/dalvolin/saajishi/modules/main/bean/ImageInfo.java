/*
 * Describes one photo waiting for upload as plain fields with getters and setters: the local
 * image, its name and file name, a time string, a type label, a source code, the workflow node,
 * the order, task and template item it belongs to, and latitude and longitude. No field is checked
 * or derived here; each value is carried exactly as the caller sets it.
 */
package com.dalvolin.saajishi.modules.main.bean;

/**
 * A local photo (oil-fee or mileage record, or a template photo) to upload to OSS.
 */
public class ImageInfo {
    private String name;
    private String fileName;
    /**
     * Set by the caller; nothing here checks that the file exists.
     */
    private String localImg;
    private String time;
    private String typeName;
    /**
     * An int code; an unset value reads as 0.
     */
    private int picSource;
    private int nodeStatus;
    /**
     * Primitive longs, so an image not tied to an order, task or template item reads as 0 rather
     * than null.
     */
    private long orderId;
    private long taskId;
    private long templateItemId;
    /**
     * Primitive doubles, so a photo with no location set reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalImg() {
        return localImg;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getPicSource() {
        return picSource;
    }

    public void setPicSource(int picSource) {
        this.picSource = picSource;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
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

    public long getTemplateItemId() {
        return templateItemId;
    }

    public void setTemplateItemId(long templateItemId) {
        this.templateItemId = templateItemId;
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
