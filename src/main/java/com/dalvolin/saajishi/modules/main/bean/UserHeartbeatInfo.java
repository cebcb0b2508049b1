/*
 * Holds the heartbeat reply as a status code, a message and a boolean result.
 */
package com.dalvolin.saajishi.modules.main.bean;

/**
 * Raw reply of "/user/heartbeat": {status, msg, content:boolean}.
 */
public class UserHeartbeatInfo {
    private int status;
    private String msg;
    /**
     * Defaults to false, so an unset result reads as false.
     */
    private boolean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }
}
