/*
 * Plain holder of one file to upload: its type, local path, file name, and the task and order it
 * belongs to, with getters and setters that check nothing.
 */
package com.dalvolin.saajishi.modules.workorder.bean;

/**
 * A work-order image or signature to upload: fileType 6 signature, 7 work-order image.
 */
public class WorkOrderBean {
    /**
     * Defaults to 0, which is neither listed type.
     */
    private int fileType;
    private String localImg;
    private String imgName;
    /**
     * A boxed Long that can be null, unlike orderId, which reads 0 when unset.
     */
    private Long taskId;
    private long orderId;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getLocalImg() {
        return localImg;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
