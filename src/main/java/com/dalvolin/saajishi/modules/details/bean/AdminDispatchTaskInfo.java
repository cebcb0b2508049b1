/*
 * Holds the details of one dispatch task as plain fields, each with a getter and a setter that
 * stores its argument unchanged. It carries the ids of the task, its order and the rescue car, and
 * the start and end addresses with coordinates kept as strings. It also holds three separate
 * status codes, a fee code, estimated mileages, and the technician's name and phone. No method
 * checks, converts or derives a value, so every field reads back exactly what was last set, or its
 * Java default.
 */
package com.dalvolin.saajishi.modules.details.bean;

/**
 * 描述：封装订单详情
 */
public class AdminDispatchTaskInfo {
    private long taskId;//任务id
    private long orderId;//工单id
    private String caseNo;//案件号
    private String outsetAddress;//出发地址
    private String endAddress;//终点地址
    /**
     * bookTime and createdDate are longs here, while HistoryOrderBean and HistoryOrderInfo keep
     * their times as strings, so values cannot move between these classes without conversion.
     */
    private long bookTime;//预约时间
    /**
     * taskStatus, nodeStatus and orderStatus are independent ints, and each reads 0 until set, so
     * an unset status looks the same as a status of 0.
     */
    private int taskStatus;//任务状态
    private String typeName;//工单类型
    /**
     * Coordinates are text, so a caller must parse them before any distance or map use; an unset
     * one is null, not 0.
     */
    private String outsetLat;//出发地纬度
    private String outsetLng;//出发地经度
    private String endLat;//终点地纬度
    private long createdDate;//订单创建时间
    private String endLng;//终点地经度
    private int nodeStatus;//订单状态
    private String orderNumber;//订单编号
    private long rescueCarId;//救援车辆id
    private String faultPlateNumber;//车牌号
    /**
     * feeStandard is an int code of the same name and type as in both history classes.
     */
    private int feeStandard;//费用标准
    /**
     * Starts false until setReportUploaded(true) is called.
     */
    private boolean reportUploaded;//是否已经上传报告
    private String caseType;//案件类型
    private String customerName;//客户姓名
    private String rescueTechnicianName;//救援技师姓名
    private String rescueTechnicianPhone;//救援技师电话
    private String orderStatusDesc;//救援状态描述
    /**
     * orderStatus and orderStatusDesc are set separately; changing one never updates the other.
     */
    private int orderStatus;//救援状态
    /**
     * Both estimated mileages are floats that default to 0, so a zero distance and a missing one
     * read the same.
     */
    private float estimatedTrailerMileage;
    private float estimatedArrivalMileage;
    /**
     * Same name and type as the field HistoryOrderBean comments as the rescue vehicle number.
     */
    private String carNo;

    /**
     * Uses the is-prefix that Java bean naming gives boolean getters, unlike the get-prefix of
     * every other accessor here.
     */
    public boolean isReportUploaded() {
        return reportUploaded;
    }

    public void setReportUploaded(boolean reportUploaded) {
        this.reportUploaded = reportUploaded;
    }

    /**
     * Returns an int flag, not a boolean; its field is declared below the accessors and reads 0
     * until set.
     */
    public int getHaveDestination() {
        return haveDestination;
    }

    public void setHaveDestination(int haveDestination) {
        this.haveDestination = haveDestination;
    }

    /**
     * Declared apart from the other fields but behaves like them, defaulting to 0.
     */
    private int haveDestination;

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getOutsetLng() {
        return outsetLng;
    }

    public void setOutsetLng(String outsetLng) {
        this.outsetLng = outsetLng;
    }

    public String getOutsetLat() {
        return outsetLat;
    }

    public void setOutsetLat(String outsetLat) {
        this.outsetLat = outsetLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getOutsetAddress() {
        return outsetAddress;
    }

    public void setOutsetAddress(String outsetAddress) {
        this.outsetAddress = outsetAddress;
    }

    /**
     * Float here, while FinancialCountInfo keeps its mileages as doubles.
     */
    public float getEstimatedTrailerMileage() {
        return estimatedTrailerMileage;
    }

    public void setEstimatedTrailerMileage(float estimatedTrailerMileage) {
        this.estimatedTrailerMileage = estimatedTrailerMileage;
    }

    public float getEstimatedArrivalMileage() {
        return estimatedArrivalMileage;
    }

    public void setEstimatedArrivalMileage(float estimatedArrivalMileage) {
        this.estimatedArrivalMileage = estimatedArrivalMileage;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getRescueCarId() {
        return rescueCarId;
    }

    public void setRescueCarId(long rescueCarId) {
        this.rescueCarId = rescueCarId;
    }

    public String getFaultPlateNumber() {
        return faultPlateNumber;
    }

    public void setFaultPlateNumber(String faultPlateNumber) {
        this.faultPlateNumber = faultPlateNumber;
    }

    public long getBookTime() {
        return bookTime;
    }

    public void setBookTime(long bookTime) {
        this.bookTime = bookTime;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
    }

    /**
     * Returns the raw code only; the matching text comes from getOrderStatusDesc, and each
     * reflects only what its own setter stored.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getRescueTechnicianPhone() {
        return rescueTechnicianPhone;
    }

    public void setRescueTechnicianPhone(String rescueTechnicianPhone) {
        this.rescueTechnicianPhone = rescueTechnicianPhone;
    }

    public String getRescueTechnicianName() {
        return rescueTechnicianName;
    }

    public void setRescueTechnicianName(String rescueTechnicianName) {
        this.rescueTechnicianName = rescueTechnicianName;
    }

    /**
     * Returns null until setCarNo has been called.
     */
    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

}
