/*
 * Describes one photo slot of an order's template as plain fields with getters and setters: the
 * example image, the slot name, the template item id, and whether an album pick is allowed and
 * whether the slot may be skipped.
 */
package com.dalvolin.saajishi.modules.main.bean;

/**
 * One photo template item of "/img-template/get-by-order"; nodeStatus is the workflow node it belongs to.
 */
public class ImageUploadInfo {
    private String imgUrl;
    private int nodeStatus;
    private String name;
    private long templateItemId;
    /**
     * Both flags default to false, so an item without them set forbids album picks and counts as
     * required.
     */
    private boolean allowAlbum;
    private boolean optional;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTemplateItemId() {
        return templateItemId;
    }

    public void setTemplateItemId(long templateItemId) {
        this.templateItemId = templateItemId;
    }

    public boolean isAllowAlbum() {
        return allowAlbum;
    }

    public void setAllowAlbum(boolean allowAlbum) {
        this.allowAlbum = allowAlbum;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }
}
