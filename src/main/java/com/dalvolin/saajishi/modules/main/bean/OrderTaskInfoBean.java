/*
 * Holds one rescue order task's details as a plain mutable bean. The outer class carries order,
 * task, vehicle, location, fee and contact values, and the static nested BenzOtherEntity carries a
 * further group of vehicle and case values that the outer object links to by reference. Every
 * accessor reads or writes one field directly, with no checks, conversions or derived values, so a
 * getter returns exactly what was last set. There is no declared constructor, so a new instance
 * starts with Java defaults: 0 or 0.0 for numbers, false for reportUploaded, and null for strings,
 * boxed numbers and the nested entity. No call order is required, and fields can be set and read
 * in any order.
 */
package com.dalvolin.saajishi.modules.main.bean;

/**
 * 订单任务详情 实体类
 */

public class OrderTaskInfoBean {

    /**
     * Free text; nothing here limits it to a fixed set of case types, and it is stored apart from
     * caseNo.
     */
    private String caseType; //案件类型
    /**
     * A primitive long, so an unset instance reads 0, which cannot be told apart from a number
     * really set to 0; BenzOtherEntity keeps its own publicNo as a String, and the two are never
     * linked.
     */
    private long publicNo;//故障单 工单
    private String runTypeInfo;//车辆运转情况
    /**
     * Both charge fields are Strings, while feeStandard further down is an int; all three are set
     * separately and none is derived from another.
     */
    private String chargeCalculation;//计费标准
    private String chargeMode;//收款方式
    /**
     * Starts false on a new instance, and its getter uses the JavaBean "is" prefix for booleans,
     * so it is read through isReportUploaded rather than getReportUploaded.
     */
    private boolean reportUploaded;//报备是否已上传
    private String clientName;
    private String clientPhone;

    private String contactName;//客户联系人姓名
    private String createdDate;//创建时间
    private String customerContactPhone;//推荐方联系人电话
    private String customerName;
    /**
     * Primitive long, so a missing customer id reads 0 rather than null.
     */
    private long customerId;

    /**
     * Stored apart from taskId and orderNumber; setting one never changes the others.
     */
    private String dispatchTaskNumber;//任务编号
    private String endAddress;//拖车终点
    /**
     * Coordinates are kept as Strings, so callers must parse them to numbers themselves, and an
     * unset destination leaves both as null rather than 0.
     */
    private String endLat;//拖车终点
    private String endLng;//拖车终点
    /**
     * A float whose unit is not fixed by this class; an unset value reads 0.0.
     */
    private float estimatedTimeOfReceipt;//预计到达时间
    /**
     * These two expected mileages are separate fields from estimatedArrivalMileage and
     * estimatedTrailerMileage further down, and writing one pair leaves the other pair unchanged.
     */
    private float expectedToReachMileage;//预计到达里程
    private float expectedTrailerMileage;//预计拖车里程
    /**
     * An int flag, not a boolean, so any value can be stored; an unset instance reads 0.
     */
    private int haveDestination;//是否有拖车目的地
    /**
     * The setter accepts any int and the listed codes are not checked here; a new instance reads
     * 0, which is the first state in the list.
     */
    private int nodeStatus; // 0未完成，1在前往故障地点，2到达故障地点，3出车拖车任务，4到达目的地
    private long orderId;
    private String orderNumber;//订单编号
    private String outsetAddress;//出发地址
    /**
     * Like the end point, the start coordinates are Strings and stay null until set.
     */
    private String outsetLat;//客户位置
    private String outsetLng;//客户位置
    private String recipientName;//预约接车人姓名
    private String recipientPhone;//预约接车人电话
    /**
     * Primitive long ids read 0 until set; taskId and orderId below behave the same way.
     */
    private long rescueCarId;//救援车辆ID
    private long taskId;
    private String taskRemarks;//任务备注
    /**
     * Separate from nodeStatus and orderStatus; the meaning of its codes is not defined in this
     * class.
     */
    private int taskStatus;//任务状态
    private String typeName;//类型名称

    private String carBrand;//车辆品牌
    private String faultPlateNumber;//车牌号码
    private String carColor;//车辆颜色
    private String carModel;//车辆型号
    private String carOwnerName;//车主姓名联系人
    private String carOwnerPhone;//车主电话
    /**
     * An int here, unlike the String charge fields above.
     */
    private int feeStandard;
    /**
     * orderStatus and orderStatusDesc are set independently, so updating the code does not update
     * the description and vice versa.
     */
    private int orderStatus;
    private String orderStatusDesc;
    /**
     * Money and price amounts in this class are floats that start at 0.0.
     */
    private float performanceAmount;//绩效金额
    private float superKilometerPrice;//超公里里程价格
    private String rescueTechnicianName;
    private String rescueTechnicianPhone;
    /**
     * Kept apart from faultPlateNumber; both can hold different values at the same time.
     */
    private String carNo;
    /**
     * Distinct from expectedToReachMileage and expectedTrailerMileage above, so code reading one
     * pair will not see values written to the other.
     */
    private float estimatedArrivalMileage;//预计到达里程
    private float estimatedTrailerMileage;//预计拖车里程
    /**
     * An int flag whose accessor becomes getIsPlatForm and setIsPlatForm, which keeps the "is"
     * text inside the property name.
     */
    private int isPlatForm;//是否平台推送派单
    /**
     * Held as a float and not tied to orderQuotation or downpayment; no total is computed here.
     */
    private float collectionPayment;//已收款
    private String collectionProject;
    private float freeTrailerMileage;//免费拖车里程
    /**
     * An int flag, default 0, read through getIsItFree.
     */
    private int isItFree;
    private float orderQuotation;//订单金额
    private float downpayment;//预付金额
    private float rescueCosts;//基础救援费
    /**
     * realWheelAmount and estimateWheelAmount are set separately and neither is computed from the
     * other.
     */
    private float realWheelAmount;//真实费用
    private float estimateWheelAmount;//预估费用
    private float actualRescueAmount;//实际救援收费
    /**
     * A plain counter field; nothing in this class increments it, so it changes only through the
     * setter.
     */
    private int numberOfAudits;
    /**
     * Times in this class are Strings, so their format is whatever the caller supplies and nothing
     * here parses them.
     */
    private String bookTime;//预约时间
    private String countOffCreateDate;
    private String reportName;//出现场问题报备人姓名
    private String reportPhone;//出现场报备电话
    private String caseNo;//案件号
    private String vehicleBrand;
    private String vehicleTypeInfo;

    /**
     * Reads digitRemarks, which is declared a few lines below; Java allows a method to use a field
     * declared later in the class body.
     */
    public String getDigitRemarks() {
        return digitRemarks;
    }

    public void setDigitRemarks(String digitRemarks) {
        this.digitRemarks = digitRemarks;
    }

    // 数字轮毂备注
    private String digitRemarks;
    // 客车 小轮毂数量
    private Integer smallWheelNum;
    /**
     * Null until setDigitRemarks' neighbour setBenzOtherEntity stores an instance; the outer bean
     * never creates one itself.
     */
    private BenzOtherEntity benzOtherEntity;
    //桥类型
    private String bridgeType;
    /**
     * wheelType and wheelStandard are free Strings, while wheelLimit is an int that reads 0 until
     * set.
     */
    private String wheelType;
    private String wheelStandard;
    private int wheelLimit;
    private String vipType;
    private String vipMsg;
    /**
     * An int whose unit is not fixed here; it reads 0 on a new instance.
     */
    private int photoPushMaxTime;
    private String desFactoryName;
    private String ownerBear;
    /**
     * The rescue and destination region names are six independent Strings, each null until set.
     */
    private String rescueProvince; // 救援省
    private String rescueCity; // 救援市
    private String rescueDistrict; // 救援区
    private String desProvince; // 送修省
    private String desCity; // 送修市
    private String desDistrict; // 送修区
    private String acceptTime; // 接单时间


    /**
     * Returns a boxed Integer that is null until set; assigning that null to an int unboxes it and
     * throws NullPointerException.
     */
    public Integer getSmallWheelNum() {
        return smallWheelNum;
    }

    public void setSmallWheelNum(Integer smallWheelNum) {
        this.smallWheelNum = smallWheelNum;
    }

    /**
     * Returns the same object that was stored, so changes made through it show on this bean too.
     */
    public BenzOtherEntity getBenzOtherEntity() {
        return benzOtherEntity;
    }

    /**
     * Keeps the reference passed in rather than a copy; passing null removes the link.
     */
    public void setBenzOtherEntity(BenzOtherEntity benzOtherEntity) {
        this.benzOtherEntity = benzOtherEntity;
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
     * Returns 0 when no limit was set, which reads the same as a limit set to 0.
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

    /**
     * Returns false both for "not uploaded" and for a bean whose flag was never set.
     */
    public boolean isReportUploaded() {
        return reportUploaded;
    }

    public void setReportUploaded(boolean reportUploaded) {
        this.reportUploaded = reportUploaded;
    }

    /**
     * Returns 0 when no number was set.
     */
    public long getPublicNo() {
        return publicNo;
    }

    public void setPublicNo(long publicNo) {
        this.publicNo = publicNo;
    }

    /**
     * Reads a field declared just after its setter; an unset value reads 0.
     */
    public int getProviderTechnicianAcceptTimeoutTime() {
        return providerTechnicianAcceptTimeoutTime;
    }

    public void setProviderTechnicianAcceptTimeoutTime(int providerTechnicianAcceptTimeoutTime) {
        this.providerTechnicianAcceptTimeoutTime = providerTechnicianAcceptTimeoutTime;
    }

    /**
     * Primitive int with default 0; its unit is not fixed here.
     */
    private int providerTechnicianAcceptTimeoutTime;//自有车辆接单超时时间

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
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

    /**
     * Returns the raw int, so callers decide which values count as platform dispatch.
     */
    public int getIsPlatForm() {
        return isPlatForm;
    }

    public void setIsPlatForm(int isPlatForm) {
        this.isPlatForm = isPlatForm;
    }

    public String getCollectionProject() {
        return collectionProject;
    }

    public void setCollectionProject(String collectionProject) {
        this.collectionProject = collectionProject;
    }

    public float getFreeTrailerMileage() {
        return freeTrailerMileage;
    }

    public void setFreeTrailerMileage(float freeTrailerMileage) {
        this.freeTrailerMileage = freeTrailerMileage;
    }

    public int getIsItFree() {
        return isItFree;
    }

    public void setIsItFree(int isItFree) {
        this.isItFree = isItFree;
    }

    /**
     * Returns the stored code only; use getOrderStatusDesc for the text, which may not match if
     * only one was updated.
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

    public float getPerformanceAmount() {
        return performanceAmount;
    }

    public void setPerformanceAmount(float performanceAmount) {
        this.performanceAmount = performanceAmount;
    }

    public float getSuperKilometerPrice() {
        return superKilometerPrice;
    }

    public void setSuperKilometerPrice(float superKilometerPrice) {
        this.superKilometerPrice = superKilometerPrice;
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

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    /**
     * Returns the int fee standard, independent of chargeCalculation.
     */
    public int getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
    }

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

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportPhone() {
        return reportPhone;
    }

    public void setReportPhone(String reportPhone) {
        this.reportPhone = reportPhone;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    /**
     * All float amount getters return 0.0 until their setter is called.
     */
    public float getCollectionPayment() {
        return collectionPayment;
    }

    public void setCollectionPayment(float collectionPayment) {
        this.collectionPayment = collectionPayment;
    }

    public int getNumberOfAudits() {
        return numberOfAudits;
    }

    public void setNumberOfAudits(int numberOfAudits) {
        this.numberOfAudits = numberOfAudits;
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

    public float getRealWheelAmount() {
        return realWheelAmount;
    }

    public void setRealWheelAmount(float realWheelAmount) {
        this.realWheelAmount = realWheelAmount;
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

    public float getDownpayment() {
        return downpayment;
    }

    public void setDownpayment(float downpayment) {
        this.downpayment = downpayment;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * Returns the stored quotation as set; it is not summed from other fee fields.
     */
    public float getOrderQuotation() {
        return orderQuotation;
    }

    public void setOrderQuotation(float orderQuotation) {
        this.orderQuotation = orderQuotation;
    }

    public String getCountOffCreateDate() {
        return countOffCreateDate;
    }

    public void setCountOffCreateDate(String countOffCreateDate) {
        this.countOffCreateDate = countOffCreateDate;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getFaultPlateNumber() {
        return faultPlateNumber;
    }

    public void setFaultPlateNumber(String faultPlateNumber) {
        this.faultPlateNumber = faultPlateNumber;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getCarOwnerPhone() {
        return carOwnerPhone;
    }

    public void setCarOwnerPhone(String carOwnerPhone) {
        this.carOwnerPhone = carOwnerPhone;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getChargeCalculation() {
        return chargeCalculation;
    }

    public void setChargeCalculation(String chargeCalculation) {
        this.chargeCalculation = chargeCalculation;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCustomerContactPhone() {
        return customerContactPhone;
    }

    public void setCustomerContactPhone(String customerContactPhone) {
        this.customerContactPhone = customerContactPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public float getEstimatedTimeOfReceipt() {
        return estimatedTimeOfReceipt;
    }

    public void setEstimatedTimeOfReceipt(float estimatedTimeOfReceipt) {
        this.estimatedTimeOfReceipt = estimatedTimeOfReceipt;
    }

    public float getExpectedToReachMileage() {
        return expectedToReachMileage;
    }

    public void setExpectedToReachMileage(float expectedToReachMileage) {
        this.expectedToReachMileage = expectedToReachMileage;
    }

    public float getExpectedTrailerMileage() {
        return expectedTrailerMileage;
    }

    public void setExpectedTrailerMileage(float expectedTrailerMileage) {
        this.expectedTrailerMileage = expectedTrailerMileage;
    }

    public int getHaveDestination() {
        return haveDestination;
    }

    public void setHaveDestination(int haveDestination) {
        this.haveDestination = haveDestination;
    }

    /**
     * Returns whatever int was last stored, including values outside the listed 0 to 4 codes.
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

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    /**
     * Returns 0 when no vehicle id was set.
     */
    public long getRescueCarId() {
        return rescueCarId;
    }

    public void setRescueCarId(long rescueCarId) {
        this.rescueCarId = rescueCarId;
    }

    public String getRunTypeInfo() {
        return runTypeInfo;
    }

    public void setRunTypeInfo(String runTypeInfo) {
        this.runTypeInfo = runTypeInfo;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskRemarks() {
        return taskRemarks;
    }

    public void setTaskRemarks(String taskRemarks) {
        this.taskRemarks = taskRemarks;
    }

    /**
     * Returns the raw task status code, independent of nodeStatus.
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

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * vehicleBrand is a separate field from carBrand; the two accessors never read each other's
     * value.
     */
    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    /**
     * Returns the stored type text unchanged, or null if it was never set.
     */
    public String getVehicleTypeInfo() {
        return vehicleTypeInfo;
    }

    public void setVehicleTypeInfo(String vehicleTypeInfo) {
        this.vehicleTypeInfo = vehicleTypeInfo;
    }


    /**
     * A static nested class, so it can be created as new OrderTaskInfoBean.BenzOtherEntity() with
     * no outer instance, and it cannot reach the outer bean's fields. Every field is a reference
     * type, so a fresh instance holds only nulls.
     */
    public static class BenzOtherEntity {
        // 梅赛德斯-奔驰 需要字段
        private String validateCode; // 验证码
        /**
         * A boxed Long that stays null until set, unlike the primitive ids in the outer class.
         */
        private Long id;// ID
        /**
         * A String here, while the outer class keeps publicNo as a long; the two are stored
         * separately.
         */
        private String publicNo; // 工单号
        /**
         * A boxed Long, distinct from the outer String caseNo.
         */
        private Long thirdPartyCaseNumber; // 第三方案件号
        /**
         * Boxed, so an unknown capacity is null rather than 0.
         */
        private Integer seatingCapacity; // 载客量
        /**
         * Weight is free text, so any unit or format the caller supplies is kept as is.
         */
        private String carWeight; // 车重量
        private String driveMode; // 驱动方式
        private String carHybrid; // 车混动
        private String suspensionType; // 悬架类型
        private String steeringAssist; // 转向助力
        /**
         * Year and purchase date are Strings and are not parsed here.
         */
        private String productYear; // 生产年份
        private String buyDate; // 购车时间
        /**
         * dealerId and dealerCompany are set independently and can disagree.
         */
        private String dealerId; // 事发经销商ID
        private String dealerCompany; // 事发经销商名称
        /**
         * Separate from the outer bean's orderNumber; setting one does not set the other.
         */
        private String orderNumber; // 派工单号
        private String carAddress;// 停车地址
        /**
         * These yes/no answers are Strings rather than booleans, so the spellings used are
         * whatever the caller stores.
         */
        private String inWater; // 是否下水
        private String waterRun; // 涉水是否运转
        private String isHandbrake;// 停放时是否拉手刹
        private String isNeutral;// 停放时是否空档
        /**
         * estimateArriveTime and estimateArriveTimeSpent are set independently; neither is
         * computed from the other.
         */
        private String estimateArriveTime;// 预计到达时间
        /**
         * A boxed Integer that is null until set; its unit is not fixed here.
         */
        private Integer estimateArriveTimeSpent;//预计花费时间


        /**
         * Returns the stored code or null; nothing here checks it.
         */
        public String getValidateCode() {
            return validateCode;
        }

        public void setValidateCode(String validateCode) {
            this.validateCode = validateCode;
        }

        public String getDealerCompany() {
            return dealerCompany;
        }

        public void setDealerCompany(String dealerCompany) {
            this.dealerCompany = dealerCompany;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getPublicNo() {
            return publicNo;
        }

        public void setPublicNo(String publicNo) {
            this.publicNo = publicNo;
        }

        /**
         * May return null; unboxing it into a long throws NullPointerException.
         */
        public Long getThirdPartyCaseNumber() {
            return thirdPartyCaseNumber;
        }

        public void setThirdPartyCaseNumber(Long thirdPartyCaseNumber) {
            this.thirdPartyCaseNumber = thirdPartyCaseNumber;
        }

        /**
         * May return null; check before unboxing into an int.
         */
        public Integer getSeatingCapacity() {
            return seatingCapacity;
        }

        public void setSeatingCapacity(Integer seatingCapacity) {
            this.seatingCapacity = seatingCapacity;
        }

        public String getCarWeight() {
            return carWeight;
        }

        public void setCarWeight(String carWeight) {
            this.carWeight = carWeight;
        }

        public String getDriveMode() {
            return driveMode;
        }

        public void setDriveMode(String driveMode) {
            this.driveMode = driveMode;
        }

        public String getCarHybrid() {
            return carHybrid;
        }

        public void setCarHybrid(String carHybrid) {
            this.carHybrid = carHybrid;
        }

        public String getSuspensionType() {
            return suspensionType;
        }

        public void setSuspensionType(String suspensionType) {
            this.suspensionType = suspensionType;
        }

        public String getSteeringAssist() {
            return steeringAssist;
        }

        public void setSteeringAssist(String steeringAssist) {
            this.steeringAssist = steeringAssist;
        }

        public String getProductYear() {
            return productYear;
        }

        public void setProductYear(String productYear) {
            this.productYear = productYear;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getCarAddress() {
            return carAddress;
        }

        public void setCarAddress(String carAddress) {
            this.carAddress = carAddress;
        }

        public String getInWater() {
            return inWater;
        }

        public void setInWater(String inWater) {
            this.inWater = inWater;
        }

        public String getWaterRun() {
            return waterRun;
        }

        public void setWaterRun(String waterRun) {
            this.waterRun = waterRun;
        }

        public String getIsHandbrake() {
            return isHandbrake;
        }

        public void setIsHandbrake(String isHandbrake) {
            this.isHandbrake = isHandbrake;
        }

        public String getIsNeutral() {
            return isNeutral;
        }

        public void setIsNeutral(String isNeutral) {
            this.isNeutral = isNeutral;
        }

        public String getEstimateArriveTime() {
            return estimateArriveTime;
        }

        public void setEstimateArriveTime(String estimateArriveTime) {
            this.estimateArriveTime = estimateArriveTime;
        }

        /**
         * Returns null when no time spent was set.
         */
        public Integer getEstimateArriveTimeSpent() {
            return estimateArriveTimeSpent;
        }

        /**
         * Accepts null, which clears the value.
         */
        public void setEstimateArriveTimeSpent(Integer estimateArriveTimeSpent) {
            this.estimateArriveTimeSpent = estimateArriveTimeSpent;
        }
    }


}
