/*
 * Holds one row of order history as plain fields, each with a getter and a setter that stores its
 * argument unchanged. Unlike AdminDispatchTaskInfo it keeps times as strings and has no
 * coordinates. It adds pricing and VIP fields such as free mileage, the price per kilometre above
 * it, the owner-paid part and a photo upload time limit. SelectType is the only field whose name
 * starts with a capital letter, yet its accessors still read getSelectType and setSelectType.
 */
package com.dalvolin.saajishi.modules.details.bean;

/**
 * 描述：历史订单
 */
public class HistoryOrderBean {
    /**
     * The setter assigns this field without "this." because the parameter selectType differs from
     * it only in case.
     */
    private int SelectType;//选择类型
    /**
     * acceptTime, bookTime and createdDate are strings stored as given, so any parsing or
     * formatting is left to the caller; each is null until set.
     */
    private String acceptTime;//接单时间
    private String bookTime;//预约时间
    private String carNo;//救援车号
    private String caseNo;//案件号
    private String caseType;//救援类型
    private String createdDate;//创建时间
    private String customerName;//客户姓名
    private String desFactoryName;//目的地厂名
    private String endAddress;//终点地址
    private String faultPlateNumber;//故障车
    private int feeStandard;//费用标准
    /**
     * Both pricing values are floats and read 0 until set, so a free mileage of zero cannot be
     * told apart from a missing one.
     */
    private float freeTrailerMileage;//免费公里
    /**
     * haveDestination and isPlatForm are int flags rather than booleans, defaulting to 0.
     */
    private int haveDestination;//是否有目的地
    private int isPlatForm;//是否平台订单
    private long orderId;//订单id
    private String orderNumber;//订单号
    /**
     * This class has orderStatus but no nodeStatus, while HistoryOrderInfo has nodeStatus and no
     * orderStatus.
     */
    private int orderStatus;//订单状态
    private String outsetAddress;//起始地址
    /**
     * A String here but a float in HistoryOrderInfo, so this value cannot be copied between the
     * two classes without parsing.
     */
    private String ownerBear;//车主付
    /**
     * Plain int with no unit conversion; it reads 0 until set.
     */
    private int photoPushMaxTime;//图片上传最长时间
    private boolean reportUploaded;//是否已上传报告
    private String rescueTechnicianName;//救援技工
    private String rescueTechnicianPhone;//救援联系
    private float superKilometerPrice;//超公里单价
    private long taskId;//接单ID
    private int taskStatus;//接单状态
    private String typeName;//订单类型
    private String vipMsg;//VIP信息
    /**
     * A String despite its is-VIP comment, so callers compare text rather than test a boolean.
     */
    private String vipType;//是否VIP

    public boolean isReportUploaded() {
        return reportUploaded;
    }

    public void setReportUploaded(boolean reportUploaded) {
        this.reportUploaded = reportUploaded;
    }

    public int getHaveDestination() {
        return haveDestination;
    }

    public void setHaveDestination(int haveDestination) {
        this.haveDestination = haveDestination;
    }

    public float getFreeTrailerMileage() {
        return freeTrailerMileage;
    }

    public void setFreeTrailerMileage(float freeTrailerMileage) {
        this.freeTrailerMileage = freeTrailerMileage;
    }

    public float getSuperKilometerPrice() {
        return superKilometerPrice;
    }

    public void setSuperKilometerPrice(float superKilometerPrice) {
        this.superKilometerPrice = superKilometerPrice;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipMsg() {
        return vipMsg;
    }

    public void setVipMsg(String vipMsg) {
        this.vipMsg = vipMsg;
    }

    /**
     * Returns the stored limit as is; nothing here compares it with a time.
     */
    public int getPhotoPushMaxTime() {
        return photoPushMaxTime;
    }

    public void setPhotoPushMaxTime(int photoPushMaxTime) {
        this.photoPushMaxTime = photoPushMaxTime;
    }

    public String getDesFactoryName() {
        return desFactoryName;
    }

    public void setDesFactoryName(String desFactoryName) {
        this.desFactoryName = desFactoryName;
    }

    public String getOwnerBear() {
        return ownerBear;
    }

    public void setOwnerBear(String ownerBear) {
        this.ownerBear = ownerBear;
    }

    public int getIsPlatForm() {
        return isPlatForm;
    }

    public void setIsPlatForm(int isPlatForm) {
        this.isPlatForm = isPlatForm;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public int getSelectType() {
        return SelectType;
    }

    /**
     * Writes the capitalised field directly; renaming the field would need this line changed too.
     */
    public void setSelectType(int selectType) {
        SelectType = selectType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getRescueTechnicianName() {
        return rescueTechnicianName;
    }

    public void setRescueTechnicianName(String rescueTechnicianName) {
        this.rescueTechnicianName = rescueTechnicianName;
    }

    public String getRescueTechnicianPhone() {
        return rescueTechnicianPhone;
    }

    public void setRescueTechnicianPhone(String rescueTechnicianPhone) {
        this.rescueTechnicianPhone = rescueTechnicianPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getFaultPlateNumber() {
        return faultPlateNumber;
    }

    public void setFaultPlateNumber(String faultPlateNumber) {
        this.faultPlateNumber = faultPlateNumber;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public int getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
    }

    /**
     * Returns text, whereas AdminDispatchTaskInfo.getCreatedDate returns a long.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    /**
     * Returns null until setOutsetAddress has been called.
     */
    public String getOutsetAddress() {
        return outsetAddress;
    }

    public void setOutsetAddress(String outsetAddress) {
        this.outsetAddress = outsetAddress;
    }
}
