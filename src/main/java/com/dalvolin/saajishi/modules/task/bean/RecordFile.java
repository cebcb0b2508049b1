/*
 * Carries one call recording and its upload metadata as plain fields with getters and setters: the
 * local path and file name, the task and order ids, the workflow node, a uuid, the answering
 * number, the call start and end times, the size, the duration and remarks. Every metadata value
 * except the ids and node is a String and is passed on as set, so this class does no parsing or
 * unit conversion. The caller fills every value before upload.
 */
package com.dalvolin.saajishi.modules.task.bean;

/**
 * A call recording and the values sent with its OSS upload.
 */
public class RecordFile {
    /**
     * The local file to upload; nothing here checks that it exists.
     */
    private String path;
    private String name;
    /**
     * Primitive ids default to 0 when not set.
     */
    private long taskId;
    private long orderId;
    private int nodeStatus;
    private String uuid;
    private String answerPhone;
    /**
     * Time, size and duration are held as strings; their format and units come from whoever sets
     * them.
     */
    private String callStartTime;
    private String callEndTime;
    private String recordSize;
    private String duration;
    private String remarks;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAnswerPhone() {
        return answerPhone;
    }

    public void setAnswerPhone(String answerPhone) {
        this.answerPhone = answerPhone;
    }

    public String getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(String callStartTime) {
        this.callStartTime = callStartTime;
    }

    public String getCallEndTime() {
        return callEndTime;
    }

    public void setCallEndTime(String callEndTime) {
        this.callEndTime = callEndTime;
    }

    public String getRecordSize() {
        return recordSize;
    }

    public void setRecordSize(String recordSize) {
        this.recordSize = recordSize;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
