/*
 * Holds the mileage-status reply as a status code and a boolean result.
 */
package com.dalvolin.saajishi.modules.task.bean;

/**
 * Raw reply of "/car/registered-odograph-status": content true = month-start mileage registered.
 */
public class MileageStatus {
    private int status;
    /**
     * Defaults to false, which reads as not registered.
     */
    private boolean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }
}
