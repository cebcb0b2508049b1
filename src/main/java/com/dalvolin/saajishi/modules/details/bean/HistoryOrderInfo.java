/*
 * Holds the full details of one past order as plain fields, each with a getter and a setter and no
 * other logic. It combines AdminDispatchTaskInfo's route data (addresses, string coordinates,
 * estimated mileages, node and task status) with HistoryOrderBean's pricing and VIP fields. It
 * adds the amount actually received, a dispatch task number and an estimated time of receipt.
 * Times are strings here, and ownerBear is a float, unlike the String field of the same name in
 * HistoryOrderBean.
 */
package com.dalvolin.saajishi.modules.details.bean;

/**
 * 描述：封装历史订单详情
 */
public class HistoryOrderInfo {

    /**
     * A float keeps about seven significant digits: for example 123456.78 is held as 123456.78125,
     * so money shown from it must be rounded for display.
     */
    private float actualRescueAmount;//实际收款金额
    private String bookTime;//预约时间
    private String caseNo;//案件号
    private String caseType;//故障类型
    /**
     * bookTime and createdDate are strings here, not the longs AdminDispatchTaskInfo uses.
     */
    private String createdDate;//创建时间
    private String customerName;//客户姓名
    private String desFactoryName;//目的地厂名
    private String dispatchTaskNumber;//工单编号
    private String endAddress;//目的地地址
    /**
     * Coordinates are text and null until set; callers must parse them before using them as
     * numbers.
     */
    private String endLat;//目的地纬度
    private String endLng;//目的地经度
    private float estimatedArrivalMileage;//预计到达公里
    /**
     * A float, unlike the string-typed bookTime and createdDate, so it cannot be formatted like
     * them.
     */
    private float estimatedTimeOfReceipt;//预计接收时间
    private float estimatedTrailerMileage;//预计拖车公里
    private String faultPlateNumber;//故障车牌号
    private int feeStandard;//费用标准
    private float freeTrailerMileage;//免费公里
    private int haveDestination;//是否有目的地
    private int isPlatForm;//是否平台订单
    /**
     * The only status besides taskStatus; this class has no orderStatus field.
     */
    private int nodeStatus;//订单状态
    private long orderId;//订单Id
    private String orderNumber;//订单编号
    private String outsetAddress;//出发地址
    private String outsetLat;//出发地纬度
    private String outsetLng;//出发地经度
    /**
     * A float here, so a value from HistoryOrderBean's String ownerBear must be parsed before it
     * can be set.
     */
    private float ownerBear;//车主付
    private int photoPushMaxTime;//图片上传最长时间
    /**
     * Starts false until setReportUploaded(true) is called.
     */
    private boolean reportUploaded;//是否上传
    private float superKilometerPrice;//超公里单价
    private long taskId;//任务id
    private int taskStatus;//任务状态
    private String typeName;//工单类型
    private String vipMsg;//VIP信息
    /**
     * vipType and vipMsg are strings and null until set.
     */
    private String vipType;//是否VIP

    /**
     * Both estimated mileages read 0 until set, so a zero distance and a missing one look the
     * same.
     */
    public float getEstimatedArrivalMileage() {
        return estimatedArrivalMileage;
    }

    public void setEstimatedArrivalMileage(float estimatedArrivalMileage) {
        this.estimatedArrivalMileage = estimatedArrivalMileage;
    }

    public float getEstimatedTrailerMileage() {
        return estimatedTrailerMileage;
    }

    public void setEstimatedTrailerMileage(float estimatedTrailerMileage) {
        this.estimatedTrailerMileage = estimatedTrailerMileage;
    }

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

    /**
     * Returns 0.0 when the owner-paid part was never set.
     */
    public float getOwnerBear() {
        return ownerBear;
    }

    public void setOwnerBear(float ownerBear) {
        this.ownerBear = ownerBear;
    }

    public int getIsPlatForm() {
        return isPlatForm;
    }

    public void setIsPlatForm(int isPlatForm) {
        this.isPlatForm = isPlatForm;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public int getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
    }

    /**
     * Returns the received amount as stored, with the float rounding described at the field.
     */
    public float getActualRescueAmount() {
        return actualRescueAmount;
    }

    public void setActualRescueAmount(float actualRescueAmount) {
        this.actualRescueAmount = actualRescueAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * No other class in this package carries a dispatch task number.
     */
    public String getDispatchTaskNumber() {
        return dispatchTaskNumber;
    }

    public void setDispatchTaskNumber(String dispatchTaskNumber) {
        this.dispatchTaskNumber = dispatchTaskNumber;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    /**
     * Returns the float unchanged; nothing here turns it into a date or time.
     */
    public float getEstimatedTimeOfReceipt() {
        return estimatedTimeOfReceipt;
    }

    public void setEstimatedTimeOfReceipt(float estimatedTimeOfReceipt) {
        this.estimatedTimeOfReceipt = estimatedTimeOfReceipt;
    }

    public String getFaultPlateNumber() {
        return faultPlateNumber;
    }

    public void setFaultPlateNumber(String faultPlateNumber) {
        this.faultPlateNumber = faultPlateNumber;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOutsetAddress() {
        return outsetAddress;
    }

    public void setOutsetAddress(String outsetAddress) {
        this.outsetAddress = outsetAddress;
    }

    public String getOutsetLat() {
        return outsetLat;
    }

    public void setOutsetLat(String outsetLat) {
        this.outsetLat = outsetLat;
    }

    public String getOutsetLng() {
        return outsetLng;
    }

    public void setOutsetLng(String outsetLng) {
        this.outsetLng = outsetLng;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Returns null until setTypeName has been called.
     */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
