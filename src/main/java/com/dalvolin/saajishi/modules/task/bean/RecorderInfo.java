/*
 * Describes one uploaded recording tied to an order, a task and a node status. The sample values
 * in the comment below show each field's JSON type, and the fields mirror those names. The size,
 * duration and upload time arrive as strings, not numbers. The ids are long, and the deprecation
 * marker is a plain boolean.
 */
package com.dalvolin.saajishi.modules.task.bean;

public class RecorderInfo {
    /**
     * orderId : 0
     * uploadId : 0
     * recordUrl : string
     * recordSize : string
     * duration : string
     * uploadTime : string
     * remarks : string
     * uuid : string
     * taskId : 0
     * nodeStatus : 0
     * deprecateFlag : true
     */
    private long orderId;
    private long uploadId;
    /**
     * recordUrl, recordSize and duration are held as text. Any numeric use of the size or duration
     * has to parse the value first.
     */
    private String recordUrl;
    private String recordSize;
    private String duration;
    private String uploadTime;
    private String remarks;
    private String uuid;
    private long taskId;
    /**
     * nodeStatus is a plain int, and nothing here limits its range.
     */
    private int nodeStatus;
    /**
     * This defaults to false until it is set, so a record that lacks the flag reads as not
     * deprecated.
     */
    private boolean deprecateFlag;

    /**
     * The boolean getter uses the is prefix, so JavaBean-style tools derive the property name
     * deprecateFlag from it.
     */
    public boolean isDeprecateFlag() {
        return deprecateFlag;
    }

    public void setDeprecateFlag(boolean deprecateFlag) {
        this.deprecateFlag = deprecateFlag;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public String getRecordSize() {
        return recordSize;
    }

    public void setRecordSize(String recordSize) {
        this.recordSize = recordSize;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getUploadId() {
        return uploadId;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
