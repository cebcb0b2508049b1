/*
 * Holds one row of the image-template table as a plain mutable bean, with an all-field constructor
 * and a getter and setter for each field. TemplateFragment builds rows from the local table or,
 * through the no-arg constructor, from the server's template list. It then fills uploadedImg from
 * the server's pictures matched on templateItemId, derives uploadStatus, and groups rows by
 * nodeStatus for display. Only rows with a non-null id are written back, so rows built from the
 * server template stay in memory only.
 */
package com.dalvolin.saajishi.greendao.bean;

/**
 * One photo/video slot of a task's image template (table DB_IMAGE_TEMPLATE, see dbImageTemplateDao).
 * id is null until the row is inserted; the DAO then writes the row id back.
 */
public class dbImageTemplate {
    /**
     * Boxed so null can mean not yet stored; TemplateFragment uses exactly this test to decide
     * whether a row may be written back with updateTaskImage.
     */
    private Long id;
    private long uuid;
    private long taskId;
    /**
     * Node the photo belongs to; TemplateFragment groups and sorts rows by this value, names nodes
     * 2 to 6 and 8, and shows any other value in the "other" group.
     */
    private int nodeStatus;
    private String imgUrl;
    private String videoUrl;
    private String name;
    /**
     * Join key with the server's uploaded pictures; when several pictures share this id,
     * TemplateFragment takes the last one in the list as uploadedImg.
     */
    private long templateItemId;
    /**
     * Server URL of the uploaded photo, or null when the server list has no picture for this slot;
     * a non-null value gives uploadStatus 2.
     */
    private String uploadedImg;
    /**
     * Path of the photo on this device; a row the server lacks gets uploadStatus 1 only while
     * File(localImg) still exists, otherwise 0.
     */
    private String localImg;
    private boolean allowAlbum;
    /**
     * Recomputed on every display rather than read from storage: true only while the task status
     * is 2 or 9.
     */
    private boolean isDeletePic;
    private long orderId;
    private String fileName;
    private String fileType;
    /**
     * Both coordinates stay 0.0 when never set, which looks the same as a real position at 0,0.
     */
    private double longitude;
    private double latitude;
    private String remarks;
    private String uploadId;
    private String uploadTime;
    private String content;
    private long currentNodeTime;
    private String offlineNodeCreatedDate;
    private int offlineNodeType;
    private String offlinePlateNumber;
    private boolean iSReportNode;
    private boolean isPerformedNodeStatus;
    /**
     * Takes 0, 1 or 2 as derived in TemplateFragment: 2 means uploaded, 1 means stored locally and
     * retryable, 0 means neither. For example, uploadedImg null with localImg pointing at an
     * existing file gives 1.
     */
    private int uploadStatus;
    private int picSource;
    private boolean optional;

    /**
     * Arguments follow the field declaration order one to one, so a caller passing values by
     * position must keep that order; nothing is validated and any reference argument may be null.
     */
    public dbImageTemplate(Long id, long uuid, long taskId, int nodeStatus, String imgUrl, String videoUrl, String name, long templateItemId, String uploadedImg, String localImg, boolean allowAlbum, boolean isDeletePic, long orderId, String fileName, String fileType, double longitude, double latitude, String remarks, String uploadId, String uploadTime, String content, long currentNodeTime, String offlineNodeCreatedDate, int offlineNodeType, String offlinePlateNumber, boolean iSReportNode, boolean isPerformedNodeStatus, int uploadStatus, int picSource, boolean optional) {
        this.id = id;
        this.uuid = uuid;
        this.taskId = taskId;
        this.nodeStatus = nodeStatus;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
        this.name = name;
        this.templateItemId = templateItemId;
        this.uploadedImg = uploadedImg;
        this.localImg = localImg;
        this.allowAlbum = allowAlbum;
        this.isDeletePic = isDeletePic;
        this.orderId = orderId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.remarks = remarks;
        this.uploadId = uploadId;
        this.uploadTime = uploadTime;
        this.content = content;
        this.currentNodeTime = currentNodeTime;
        this.offlineNodeCreatedDate = offlineNodeCreatedDate;
        this.offlineNodeType = offlineNodeType;
        this.offlinePlateNumber = offlinePlateNumber;
        this.iSReportNode = iSReportNode;
        this.isPerformedNodeStatus = isPerformedNodeStatus;
        this.uploadStatus = uploadStatus;
        this.picSource = picSource;
        this.optional = optional;
    }

    /**
     * Leaves id and every string null, every number 0 and every boolean false; TemplateFragment
     * fills a few fields through apply and never persists such rows.
     */
    public dbImageTemplate() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUuid() {
        return this.uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getNodeStatus() {
        return this.nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTemplateItemId() {
        return this.templateItemId;
    }

    public void setTemplateItemId(long templateItemId) {
        this.templateItemId = templateItemId;
    }

    public String getUploadedImg() {
        return this.uploadedImg;
    }

    public void setUploadedImg(String uploadedImg) {
        this.uploadedImg = uploadedImg;
    }

    public String getLocalImg() {
        return this.localImg;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    /**
     * Boolean getters keep the get prefix (getAllowAlbum, getIsDeletePic, getISReportNode), so
     * callers must use these exact names; only optional also has an is-form.
     */
    public boolean getAllowAlbum() {
        return this.allowAlbum;
    }

    public void setAllowAlbum(boolean allowAlbum) {
        this.allowAlbum = allowAlbum;
    }

    public boolean getIsDeletePic() {
        return this.isDeletePic;
    }

    public void setIsDeletePic(boolean isDeletePic) {
        this.isDeletePic = isDeletePic;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUploadId() {
        return this.uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadTime() {
        return this.uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCurrentNodeTime() {
        return this.currentNodeTime;
    }

    public void setCurrentNodeTime(long currentNodeTime) {
        this.currentNodeTime = currentNodeTime;
    }

    public String getOfflineNodeCreatedDate() {
        return this.offlineNodeCreatedDate;
    }

    public void setOfflineNodeCreatedDate(String offlineNodeCreatedDate) {
        this.offlineNodeCreatedDate = offlineNodeCreatedDate;
    }

    public int getOfflineNodeType() {
        return this.offlineNodeType;
    }

    public void setOfflineNodeType(int offlineNodeType) {
        this.offlineNodeType = offlineNodeType;
    }

    public String getOfflinePlateNumber() {
        return this.offlinePlateNumber;
    }

    public void setOfflinePlateNumber(String offlinePlateNumber) {
        this.offlinePlateNumber = offlinePlateNumber;
    }

    public boolean getISReportNode() {
        return this.iSReportNode;
    }

    public void setISReportNode(boolean iSReportNode) {
        this.iSReportNode = iSReportNode;
    }

    public boolean getIsPerformedNodeStatus() {
        return this.isPerformedNodeStatus;
    }

    public void setIsPerformedNodeStatus(boolean isPerformedNodeStatus) {
        this.isPerformedNodeStatus = isPerformedNodeStatus;
    }

    public int getUploadStatus() {
        return this.uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getPicSource() {
        return this.picSource;
    }

    public void setPicSource(int picSource) {
        this.picSource = picSource;
    }

    public boolean getOptional() {
        return this.optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    /** Same as getOptional(); UploadImageAdapter reads it under this name. */
    public boolean isOptional() {
        // Reads the same field as getOptional, so the two can never disagree.
        return this.optional;
    }
}
