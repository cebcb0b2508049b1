/*
 * Describes one reject reason: its id, its text and whether a remark is required.
 */
package com.dalvolin.saajishi.modules.task.bean;

/**
 * One reason of "/service-company/get-reject-list"; writeRemarks = a remark must be typed.
 */
public class RejectReasonEntity {
    private int id;
    private String rejectReason;
    /**
     * Defaults to false, so a reason without the flag needs no remark.
     */
    private boolean writeRemarks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Uses the get prefix, not is, so callers read it as getWriteRemarks().
     */
    public boolean getWriteRemarks() {
        return writeRemarks;
    }

    public void setWriteRemarks(boolean writeRemarks) {
        this.writeRemarks = writeRemarks;
    }
}
