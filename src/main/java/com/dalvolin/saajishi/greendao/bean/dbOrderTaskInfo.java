/*
 * Holds one order task record as a flat set of fields: ids, names and phones, start and end
 * addresses with coordinates, mileages, amounts, status codes and wheel details. Values go in
 * through the positional constructor, which copies each parameter into the field of the same name,
 * or through the no-argument constructor followed by setters. They come out through getters that
 * return the stored value unchanged. Every setter assigns only its own field, so changing one
 * value, such as a status code, never recomputes or clears another. Nothing is validated, so
 * nulls, empty strings, negative amounts and unknown codes are all stored as given.
 */
package com.dalvolin.saajishi.greendao.bean;

/**
 * Every field has a public setter and none is final, so any code holding a reference can change
 * any value at any time. Code that shares one instance has to coordinate its own updates, since
 * nothing here locks or copies.
 */
public class dbOrderTaskInfo {
    /**
     * Takes all 77 values by position, in exactly the order the fields are declared below. Many
     * neighbouring parameters share a type, so mistakes compile silently: passing outsetLng before
     * outsetLat stores the two coordinates crossed, and swapping expectedToReachMileage with
     * expectedTrailerMileage swaps two floats. Adding or removing a field means changing the
     * declaration, this parameter list, its assignment and every caller together, with the field
     * in the same position each time.
     */
    public dbOrderTaskInfo(long taskId, String carColor, String carOwnerName, String carOwnerPhone, String caseType, String chargeCalculation, String chargeMode, String clientName, String clientPhone, String contactName, String createdDate, String customerContactPhone, String customerName, String dispatchTaskNumber, String endAddress, String endLat, String endLng, float estimatedTimeOfReceipt, float expectedToReachMileage, float expectedTrailerMileage, int haveDestination, int nodeStatus, long orderId, String orderNumber, String outsetAddress, String outsetLat, String outsetLng, String recipientName, String recipientPhone, long rescueCarId, String runTypeInfo, String taskRemarks, int taskStatus, String typeName, String vehicleBrand, String vehicleTypeInfo, String faultPlateNumber, String carBrand, long customerId, float orderQuotation, String countOffCreateDate, String carModel, String caseNo, float realWheelAmount, float estimateWheelAmount, int numberOfAudits, float rescueCosts, float actualRescueAmount, String reportName, String reportPhone, int feeStandard, float estimatedArrivalMileage, float estimatedTrailerMileage, float downpayment, String vipType, String vipMsg, int photoPushMaxTime, String desFactoryName, float freeTrailerMileage, float superKilometerPrice, String ownerBear, int isPlatForm, String acceptTime, String bookTime, long publicNo, boolean reportUploaded, String rescueProvince, String rescueCity, String rescueDistrict, String desProvince, String desCity, String desDistrict, String bridgeType, String wheelType, String wheelStandard, int wheelLimit, String digitRemarks) {
        this.taskId = taskId;
        this.carColor = carColor;
        this.carOwnerName = carOwnerName;
        this.carOwnerPhone = carOwnerPhone;
        this.caseType = caseType;
        this.chargeCalculation = chargeCalculation;
        this.chargeMode = chargeMode;
        this.clientName = clientName;
        this.clientPhone = clientPhone;
        this.contactName = contactName;
        this.createdDate = createdDate;
        this.customerContactPhone = customerContactPhone;
        this.customerName = customerName;
        this.dispatchTaskNumber = dispatchTaskNumber;
        this.endAddress = endAddress;
        this.endLat = endLat;
        this.endLng = endLng;
        this.estimatedTimeOfReceipt = estimatedTimeOfReceipt;
        this.expectedToReachMileage = expectedToReachMileage;
        this.expectedTrailerMileage = expectedTrailerMileage;
        this.haveDestination = haveDestination;
        this.nodeStatus = nodeStatus;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.outsetAddress = outsetAddress;
        this.outsetLat = outsetLat;
        this.outsetLng = outsetLng;
        this.recipientName = recipientName;
        this.recipientPhone = recipientPhone;
        this.rescueCarId = rescueCarId;
        this.runTypeInfo = runTypeInfo;
        this.taskRemarks = taskRemarks;
        this.taskStatus = taskStatus;
        this.typeName = typeName;
        this.vehicleBrand = vehicleBrand;
        this.vehicleTypeInfo = vehicleTypeInfo;
        this.faultPlateNumber = faultPlateNumber;
        this.carBrand = carBrand;
        this.customerId = customerId;
        this.orderQuotation = orderQuotation;
        this.countOffCreateDate = countOffCreateDate;
        this.carModel = carModel;
        this.caseNo = caseNo;
        this.realWheelAmount = realWheelAmount;
        this.estimateWheelAmount = estimateWheelAmount;
        this.numberOfAudits = numberOfAudits;
        this.rescueCosts = rescueCosts;
        this.actualRescueAmount = actualRescueAmount;
        this.reportName = reportName;
        this.reportPhone = reportPhone;
        this.feeStandard = feeStandard;
        this.estimatedArrivalMileage = estimatedArrivalMileage;
        this.estimatedTrailerMileage = estimatedTrailerMileage;
        this.downpayment = downpayment;
        this.vipType = vipType;
        this.vipMsg = vipMsg;
        this.photoPushMaxTime = photoPushMaxTime;
        this.desFactoryName = desFactoryName;
        this.freeTrailerMileage = freeTrailerMileage;
        this.superKilometerPrice = superKilometerPrice;
        this.ownerBear = ownerBear;
        this.isPlatForm = isPlatForm;
        this.acceptTime = acceptTime;
        this.bookTime = bookTime;
        this.publicNo = publicNo;
        this.reportUploaded = reportUploaded;
        this.rescueProvince = rescueProvince;
        this.rescueCity = rescueCity;
        this.rescueDistrict = rescueDistrict;
        this.desProvince = desProvince;
        this.desCity = desCity;
        this.desDistrict = desDistrict;
        this.bridgeType = bridgeType;
        this.wheelType = wheelType;
        this.wheelStandard = wheelStandard;
        this.wheelLimit = wheelLimit;
        this.digitRemarks = digitRemarks;
    }

    /**
     * Leaves every String null, every int and long 0, every float 0.0f and reportUploaded false
     * until a setter runs. A record built this way cannot tell an unset id from a real 0, so
     * callers that test orderId or customerId for presence need their own rule.
     */
    public dbOrderTaskInfo() {
    }

    /**
     * No uniqueness is enforced here, so two instances may hold the same taskId. Changing it
     * through setTaskId does not touch orderId or any other field.
     */
    private long taskId;
    private String carColor;//车辆颜色
    private String carOwnerName ;//车主姓名
    private String carOwnerPhone;//车主联系电话
    private String caseType;//案件类别
    private String chargeCalculation;//收费依据
    private String chargeMode;//收费模式
    private String clientName ;//客户名称
    private String clientPhone;//客户联系电话
    private String contactName;//联系人姓名
    private String createdDate;//创建时间
    private String customerContactPhone ;//客户联系电话
    private String customerName ;//客户名
    private String dispatchTaskNumber ;//调度任务单号
    private String endAddress ;//终点地址
    private String endLat;//终点详细地址纬度
    private String endLng;//终点详细地址经度
    private float estimatedTimeOfReceipt;//预计接车时间
    private float expectedToReachMileage;//预计到达行驶里程
    private float expectedTrailerMileage;//预计拖车行驶里程
    /**
     * An int rather than a boolean, so any int value is accepted and stored; this class attaches
     * no meaning to particular values.
     */
    private int haveDestination;
    private int nodeStatus;//节点状态

    private long orderId;//订单ID
    private String orderNumber;//订单编号
    private String outsetAddress;//起点地址
    private String outsetLat;//起点详细地址纬度
    private String outsetLng;//起点详细地址经度
    private String recipientName;//收件人姓名
    private String recipientPhone;//收件人联系电话
    private long rescueCarId;//救援车辆id
    private String runTypeInfo;//运行类型
    private String taskRemarks;//调度任务备注
    private int taskStatus;//调度单状态
    private String typeName;//案件类别名称;
    private String vehicleBrand;//车辆品牌
    private String vehicleTypeInfo;//车辆类型
    /**
     * The fields from here down carry no inline notes. As with those above, this class only stores
     * what it is given and derives none of them from other fields.
     */
    private String faultPlateNumber;
    private String carBrand;
    private long customerId;
    /**
     * Amounts are floats, which keep only about seven significant digits. For example, 12345.67 is
     * stored as 12345.669921875, because at that size neighbouring float values lie 1/1024 apart.
     * Sums over several amounts can drift by such fractions, so exact comparisons against decimal
     * text may not match.
     */
    private float orderQuotation;
    private String countOffCreateDate;
    private String carModel;
    private String caseNo;
    private float realWheelAmount;
    private float estimateWheelAmount;
    /**
     * A plain counter with no bounds. Nothing here increments it, so it changes only when a caller
     * passes a new value to setNumberOfAudits.
     */
    private int numberOfAudits;
    private float rescueCosts;
    private float actualRescueAmount;
    private String reportName;
    private String reportPhone;
    /**
     * A numeric code held as an int. Which values are valid is decided outside this class, which
     * accepts any int.
     */
    private int feeStandard;
    /**
     * Kept apart from expectedToReachMileage above: they are two separate floats, and setting one
     * leaves the other unchanged. Code reading either must know which one its source fills.
     */
    private float estimatedArrivalMileage;
    /**
     * Likewise independent of expectedTrailerMileage; each has its own constructor slot and
     * setter.
     */
    private float estimatedTrailerMileage;
    private float downpayment;
    private String vipType;
    private String vipMsg;
    /**
     * This class fixes no unit for this limit. The int is stored and returned as given, including
     * zero or negative values.
     */
    private int photoPushMaxTime;
    private String desFactoryName;
    private float freeTrailerMileage;
    private float superKilometerPrice;//额外每公里价格
    private String ownerBear;
    /**
     * An int flag rather than a boolean, so values other than 0 and 1 are stored without
     * complaint.
     */
    private int isPlatForm;
    /**
     * Like createdDate and countOffCreateDate, these times are kept as text with no parsing or
     * format check. An empty string and null are both stored as given.
     */
    private String acceptTime;
    private String bookTime;
    /**
     * A long with no link to orderId, taskId or customerId; all four are set separately.
     */
    private long publicNo;
    private boolean reportUploaded;//上报状态
    /**
     * The rescue and destination region names are separate strings, not derived from outsetAddress
     * or endAddress. Updating an address therefore does not update its province, city or district.
     */
    private String rescueProvince;
    private String rescueCity;
    private String rescueDistrict;
    private String desProvince;
    private String desCity;
    private String desDistrict;
    /**
     * The wheel details are three strings plus wheelLimit as an int. None of them is computed from
     * realWheelAmount or estimateWheelAmount, or feeds into them.
     */
    private String bridgeType;
    private String wheelType;
    private String wheelStandard;
    private int wheelLimit;
    private String digitRemarks;

    /**
     * Like every accessor below, returns the field as stored, with no default put in place of 0 or
     * null.
     */
    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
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

    /**
     * Distinct from clientPhone, carOwnerPhone, recipientPhone and reportPhone. These are five
     * separate phone strings, none copied from another, so updating one leaves the others as they
     * were.
     */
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

    /**
     * dispatchTaskNumber and orderNumber are strings, unlike the long taskId and orderId, so any
     * leading zeros or letters in them are kept exactly.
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

    /**
     * Coordinates are strings, so callers must parse them before doing arithmetic. Text such as
     * "31.230416" keeps every digit it was given, where a float near 31 would round it to steps of
     * about 0.000002. A null or non-numeric value passes through unchanged.
     */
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
     * Unlike the date fields, which are strings, this is a float. Its unit is whatever the filling
     * code used, since nothing here converts it.
     */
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

    public String getTaskRemarks() {
        return taskRemarks;
    }

    public void setTaskRemarks(String taskRemarks) {
        this.taskRemarks = taskRemarks;
    }

    /**
     * taskStatus and nodeStatus are both free ints. Setting one never advances, checks or resets
     * the other, so any order of status changes is accepted.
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

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleTypeInfo() {
        return vehicleTypeInfo;
    }

    public void setVehicleTypeInfo(String vehicleTypeInfo) {
        this.vehicleTypeInfo = vehicleTypeInfo;
    }

    public String getFaultPlateNumber() {
        return faultPlateNumber;
    }

    public void setFaultPlateNumber(String faultPlateNumber) {
        this.faultPlateNumber = faultPlateNumber;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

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

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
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

    public int getNumberOfAudits() {
        return numberOfAudits;
    }

    public void setNumberOfAudits(int numberOfAudits) {
        this.numberOfAudits = numberOfAudits;
    }

    /**
     * rescueCosts and actualRescueAmount are two independent floats. Neither setter adjusts the
     * other, and no method here computes a total or a difference from them.
     */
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

    /**
     * The down payment is a float with no lower bound, so negative values are stored and returned
     * as given.
     */
    public float getDownpayment() {
        return downpayment;
    }

    public void setDownpayment(float downpayment) {
        this.downpayment = downpayment;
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

    public float getFreeTrailerMileage() {
        return freeTrailerMileage;
    }

    public void setFreeTrailerMileage(float freeTrailerMileage) {
        this.freeTrailerMileage = freeTrailerMileage;
    }

    /**
     * Stored alongside freeTrailerMileage with no calculation between them. Any pricing from these
     * values happens outside this class.
     */
    public float getSuperKilometerPrice() {
        return superKilometerPrice;
    }

    public void setSuperKilometerPrice(float superKilometerPrice) {
        this.superKilometerPrice = superKilometerPrice;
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

    public long getPublicNo() {
        return publicNo;
    }

    public void setPublicNo(long publicNo) {
        this.publicNo = publicNo;
    }

    /**
     * Named getReportUploaded rather than isReportUploaded, so code reading this flag must call it
     * by that name.
     */
    public boolean getReportUploaded() {
        return reportUploaded;
    }

    public void setReportUploaded(boolean reportUploaded) {
        this.reportUploaded = reportUploaded;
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

    public int getWheelLimit() {
        return wheelLimit;
    }

    public void setWheelLimit(int wheelLimit) {
        this.wheelLimit = wheelLimit;
    }

    public String getDigitRemarks() {
        return digitRemarks;
    }

    /**
     * The last field: like the rest, setDigitRemarks stores the string exactly as given, null
     * included, and changes nothing else.
     */
    public void setDigitRemarks(String digitRemarks) {
        this.digitRemarks = digitRemarks;
    }
}
