/*
 * Holds one entry of the current-order list as a mutable bean with no constructor, validation,
 * copying or derived value. Each setter stores its argument as given, and each getter returns the
 * stored field. Whatever code fills an instance therefore decides every value and format. Unset
 * primitive fields read as 0 or false, while String fields and the three boxed fields read as
 * null. No method depends on another, so calls may come in any order.
 */
package com.dalvolin.saajishi.modules.main.bean;

/**
 * 描述：当前订单列表实体类
 */
public class CurrentOrderInfo {
    /**
     * acceptTime, bookTime and createdDate are Strings, so no format is checked here. Readers must
     * parse them with the same pattern the filler used. judgmentTime further down is a Long
     * instead.
     */
    private String acceptTime;                  //接单时间
    /**
     * Money and mileage fields are float, which stores binary fractions; for example 0.1f is held
     * as about 0.100000001. Round or format to the needed decimals before showing or comparing
     * amounts such as this one, orderQuotation or downpayment.
     */
    private float actualRescueAmount;           //实际救援费用
    private String bookTime;                    //用户预约上门时间
    private String caseNo;                      //案件流水号
    private String caseType;                    //案件类型
    private String createdDate;                 //创建时间
    private String customerName;                //投保人姓名
    /**
     * Ids such as customerId, orderId, rescueCarId and taskId are primitive long, so an unset id
     * reads as 0 rather than null. This object alone cannot tell a missing id from a real id of 0.
     */
    private long customerId;                    //客户Id
    private String dispatchTaskNumber;          //调度任务号
    private String typeName;                    //类型名称
    private String endAddress;                  //终点地址
    /**
     * Coordinates here and in outsetLat/outsetLng are Strings. Convert them, for example with
     * Double.parseDouble, before any distance math. Expect NumberFormatException on an empty or
     * non-numeric value and NullPointerException when the field was never set.
     */
    private String endLat;                      //终点纬度
    private String endLng;                      //终点经度
    private float estimatedArrivalMileage;      //预计到达里程
    private long estimatedTimeOfReceipt;        //预计到达时间
    private float estimatedTrailerMileage;      //预计拖车里程
    private float freeTrailerMileage;           //免费拖车里程
    private float superKilometerPrice;          //超公里价格
    private String faultPlateNumber;            //故障号牌号码
    /**
     * nodeStatus, taskStatus, orderType and feeStandard are bare int codes with no constant or
     * enum in this class. The meaning of each value lives with the code that sets and reads it,
     * and each reads 0 when unset.
     */
    private int nodeStatus;                     //节点状态
    private long orderId;                       //订单ID
    private String orderNumber;                 //订单号
    private String outsetAddress;               //出发点地址
    private String outsetLat;                   //出发点纬度
    private String outsetLng;                   //出发点经度
    private float performanceAmount;            //绩效金额
    private long rescueCarId;                   //救援车辆id
    private long taskId;                        //任务id
    private int taskStatus;                     //任务状态
    private float realWheelAmount;              //实际围车费用
    /**
     * realWheelAmount and estimateWheelAmount are stored independently; the class neither computes
     * one from the other nor compares them.
     */
    private float estimateWheelAmount;          //预估围车费用
    private float rescueCosts;                  //救援费用
    private float orderQuotation;               //订单报价
    private float downpayment;                  //客户首付款
    private int numberOfAudits;                 //审核次数
    private int feeStandard;                    //收费标准
    /**
     * isPlatForm, isOpenDialog and haveDestination are int flags rather than booleans, so which
     * number means yes is decided outside this class. Their getters return the raw int.
     */
    private int isPlatForm;                     //是否平台单
    /**
     * terminationLock can be read through both isTerminationLock and getTerminationLock. Both
     * return this same field, so either one gives the value last passed to setTerminationLock.
     */
    private boolean terminationLock;            //是否终止锁单
    private String ownerBear;                   //车主承担费用
    /**
     * Stored as a plain int with no unit or range check, so 0 or a negative value passes through
     * unchanged.
     */
    private int photoPushMaxTime;               //现场图片推送时间间隔
    private String desFactoryName;              //送达工厂名称

    private String vipType;                     //VIP类型
    private String vipMsg;                      //VIP信息
    private int orderType;                      //订单类型
    private boolean digitReport;                //数字化上传
    private boolean reportUploaded;             //已上传完毕
    private int isOpenDialog;                   //是否打开弹窗
    private int haveDestination;                //是否有目的地
    /**
     * The next three fields are boxed, unlike most others, so they can hold null. Unboxing a null,
     * as in judgmentTime > 0 or distance < limit, throws NullPointerException, so check for null
     * first.
     */
    private Long judgmentTime;                  //判责时间
    private Integer arriveAutomatically;        //是否自动到达
    private Float distance;                     //救援车到报修点距离
    /**
     * publicNo is a long, while orderNumber, caseNo and dispatchTaskNumber are Strings. These
     * identifiers cannot be compared with each other without a conversion.
     */
    private long publicNo;                      //公共调度单号
    private String writeWheelDesc;              //围车描述
    private String bridgeType;                  //桥面类型
    private String wheelType;                   //围车类型
    private String wheelStandard;               //围车标准
    /**
     * wheelLimit is the only primitive among the wheel fields; the other wheel fields and the
     * region fields below are Strings and read null when unset.
     */
    private int wheelLimit;                     //围车限制
    private String rescueProvince;              //救援点省
    private String rescueCity;                  //救援点市
    private String rescueDistrict;              //救援点区县
    private String desProvince;                 //目的地省
    private String desCity;                     //目的地市
    private String desDistrict;                 //目的地区县

    /**
     * Returns the Integer exactly as stored, not a boolean, and null when nothing was set. It is
     * the only reader of arriveAutomatically.
     */
    public Integer isArriveAutomatically() {
        return arriveAutomatically;
    }

    /**
     * Accepts null, which puts the field back into its unset state.
     */
    public void setArriveAutomatically(Integer arriveAutomatically) {
        this.arriveAutomatically = arriveAutomatically;
    }

    public Long getJudgmentTime() {
        return judgmentTime;
    }

    public void setJudgmentTime(Long judgmentTime) {
        this.judgmentTime = judgmentTime;
    }

    /**
     * Returns the boxed Float, so callers that need a number must handle null when no distance was
     * supplied.
     */
    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public String getWriteWheelDesc() {
        return writeWheelDesc;
    }

    public void setWriteWheelDesc(String writeWheelDesc) {
        this.writeWheelDesc = writeWheelDesc;
    }

    public String getBridgeType() {
        return bridgeType;
    }

    public void setBridgeType(String bridgeType) {
        this.bridgeType = bridgeType;
    }

    public String getWheelType() {
        return wheelType;
    }

    public void setWheelType(String wheelType) {
        this.wheelType = wheelType;
    }

    public String getWheelStandard() {
        return wheelStandard;
    }

    public void setWheelStandard(String wheelStandard) {
        this.wheelStandard = wheelStandard;
    }

    /**
     * Returns 0 when unset, which cannot be told apart from an explicit 0.
     */
    public int getWheelLimit() {
        return wheelLimit;
    }

    public void setWheelLimit(int wheelLimit) {
        this.wheelLimit = wheelLimit;
    }

    public String getRescueProvince() {
        return rescueProvince;
    }

    public void setRescueProvince(String rescueProvince) {
        this.rescueProvince = rescueProvince;
    }

    public String getRescueCity() {
        return rescueCity;
    }

    public void setRescueCity(String rescueCity) {
        this.rescueCity = rescueCity;
    }

    public String getRescueDistrict() {
        return rescueDistrict;
    }

    public void setRescueDistrict(String rescueDistrict) {
        this.rescueDistrict = rescueDistrict;
    }

    public String getDesProvince() {
        return desProvince;
    }

    public void setDesProvince(String desProvince) {
        this.desProvince = desProvince;
    }

    public String getDesCity() {
        return desCity;
    }

    public void setDesCity(String desCity) {
        this.desCity = desCity;
    }

    public String getDesDistrict() {
        return desDistrict;
    }

    public void setDesDistrict(String desDistrict) {
        this.desDistrict = desDistrict;
    }

    public long getPublicNo() {
        return publicNo;
    }

    public void setPublicNo(long publicNo) {
        this.publicNo = publicNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * reportUploaded and digitReport are independent booleans. Nothing here keeps them consistent,
     * so setting one never changes the other.
     */
    public boolean isReportUploaded() {
        return reportUploaded;
    }

    public void setReportUploaded(boolean reportUploaded) {
        this.reportUploaded = reportUploaded;
    }

    public boolean isDigitReport() {
        return digitReport;
    }

    public void setDigitReport(boolean digitReport) {
        this.digitReport = digitReport;
    }

    /**
     * Returns the raw int; 0 both when unset and when explicitly set to 0.
     */
    public int getIsOpenDialog() {
        return isOpenDialog;
    }

    public void setIsOpenDialog(int isOpenDialog) {
        this.isOpenDialog = isOpenDialog;
    }

    public int getHaveDestination() {
        return haveDestination;
    }

    public void setHaveDestination(int haveDestination) {
        this.haveDestination = haveDestination;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public boolean isTerminationLock() {
        return terminationLock;
    }

    /**
     * Only returns the stored value. No method here relates it to estimatedTrailerMileage or
     * superKilometerPrice, so this class computes no charge from them.
     */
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

    public boolean getTerminationLock() {
        return terminationLock;
    }

    /**
     * This is the only writer of terminationLock, so both getters reflect its last argument.
     */
    public void setTerminationLock(boolean terminationLock) {
        this.terminationLock = terminationLock;
    }

    public int getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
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

    public int getNumberOfAudits() {
        return numberOfAudits;
    }

    public void setNumberOfAudits(int numberOfAudits) {
        this.numberOfAudits = numberOfAudits;
    }

    public float getEstimateWheelAmount() {
        return estimateWheelAmount;
    }

    public void setEstimateWheelAmount(float estimateWheelAmount) {
        this.estimateWheelAmount = estimateWheelAmount;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    /**
     * Unset, this reads 0.0 rather than null, so a missing down payment looks the same as a zero
     * one.
     */
    public float getDownpayment() {
        return downpayment;
    }

    public void setDownpayment(float downpayment) {
        this.downpayment = downpayment;
    }

    public float getOrderQuotation() {
        return orderQuotation;
    }

    public void setOrderQuotation(float orderQuotation) {
        this.orderQuotation = orderQuotation;
    }

    public float getRealWheelAmount() {
        return realWheelAmount;
    }

    public void setRealWheelAmount(float realWheelAmount) {
        this.realWheelAmount = realWheelAmount;
    }

    public float getRescueCosts() {
        return rescueCosts;
    }

    public void setRescueCosts(float rescueCosts) {
        this.rescueCosts = rescueCosts;
    }

    public float getActualRescueAmount() {
        return actualRescueAmount;
    }

    public void setActualRescueAmount(float actualRescueAmount) {
        this.actualRescueAmount = actualRescueAmount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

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

    public float getEstimatedArrivalMileage() {
        return estimatedArrivalMileage;
    }

    public void setEstimatedArrivalMileage(float estimatedArrivalMileage) {
        this.estimatedArrivalMileage = estimatedArrivalMileage;
    }

    /**
     * Returns 0 when no estimate was set; the class attaches no time unit to this long.
     */
    public long getEstimatedTimeOfReceipt() {
        return estimatedTimeOfReceipt;
    }

    public void setEstimatedTimeOfReceipt(long estimatedTimeOfReceipt) {
        this.estimatedTimeOfReceipt = estimatedTimeOfReceipt;
    }

    public float getEstimatedTrailerMileage() {
        return estimatedTrailerMileage;
    }

    public void setEstimatedTrailerMileage(float estimatedTrailerMileage) {
        this.estimatedTrailerMileage = estimatedTrailerMileage;
    }

    public String getFaultPlateNumber() {
        return faultPlateNumber;
    }

    public void setFaultPlateNumber(String faultPlateNumber) {
        this.faultPlateNumber = faultPlateNumber;
    }

    /**
     * Returns the raw status code. No transition rule is enforced, so any int can be stored at any
     * time and in any order.
     */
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

    public float getPerformanceAmount() {
        return performanceAmount;
    }

    public void setPerformanceAmount(float performanceAmount) {
        this.performanceAmount = performanceAmount;
    }

    public long getRescueCarId() {
        return rescueCarId;
    }

    public void setRescueCarId(long rescueCarId) {
        this.rescueCarId = rescueCarId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * Accepts any int, like nodeStatus. The two statuses are stored separately, and this class
     * never keeps them in step.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Stores the reference as given, including null. The bean has no synchronization, so sharing
     * one instance across threads needs outside locking.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
