/*
 * Holds one slot's photo URL, an optional video URL, a delete flag, and the node and template item
 * the slot belongs to, as plain fields whose getters and setters check nothing.
 */
package com.dalvolin.saajishi.modules.workorder.bean;

/**
 * One vehicle-damage photo slot of the electronic work order.
 */
public class ImageListBean {
    private String imgUrl;
    private String videoUrl;
    /**
     * Read through getIsDeletePic; false unless set.
     */
    private boolean isDeletePic;
    private int nodeStatus;
    /**
     * A primitive, so a slot with no template item reads 0, never null.
     */
    private long templateItemId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getIsDeletePic() {
        return isDeletePic;
    }

    public void setIsDeletePic(boolean isDeletePic) {
        this.isDeletePic = isDeletePic;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public long getTemplateItemId() {
        return templateItemId;
    }

    public void setTemplateItemId(long templateItemId) {
        this.templateItemId = templateItemId;
    }
}
