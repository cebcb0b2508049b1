/*
 * Pairs one picture URL with the id of the task it belongs to, so a task with several pictures
 * needs several instances.
 */
package com.dalvolin.saajishi.modules.details.bean;

/**
 * 描述：封装任务图片
 */
public class OrderTaskPicInfo {
    private String picUrl;
    private long taskId;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
