/*
 * Plain bean that carries a local video path and the three ids telling where the upload belongs.
 */
package com.dalvolin.saajishi.modules.details.bean;

/**
 * A recorded video waiting for upload, with the ids that go into the OSS callback.
 */
public class VideoFile {
    /**
     * Local file path held as a string; the bean does not check that the file exists.
     */
    private String path;
    private long taskId;
    /**
     * The ids stay 0 when never set, and nothing here checks them.
     */
    private long orderId;
    private long templateItemId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public long getTemplateItemId() {
        return templateItemId;
    }

    public void setTemplateItemId(long templateItemId) {
        this.templateItemId = templateItemId;
    }
}
