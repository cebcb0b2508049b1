/*
 * Holds one service-order record for the admin side as a plain data object: where the vehicle is
 * and where it goes, the customer and technician, the free-towing terms, time limits, and order,
 * node and task status codes. Every member is a private field with a matching getter and setter
 * that reads or writes it directly. The setters check nothing, and no field is derived from
 * another. Callers fill an instance field by field and read it back the same way.
 */
package com.dalvolin.saajishi.modules.main.bean;

import java.io.Serializable;

/**
 * The class implements Serializable but declares no serialVersionUID, so the JVM computes one from
 * the class's structure. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change will then fail to deserialize.
 */
public class ServiceAdminOrderBean implements Serializable {
    /**
     * 本地过期时间
     */
    private long localExpiredTime;

    /**
     * 是否需要再次确认信息
     */
    private boolean needConfirm;

    /**处理过期时间*/
    private String expiredTime;

    /**第三方救援人员电话*/
    private String thirdRescuePersonTel;
    /**
     * Reads false until setCarSetOut is called. Its getter uses the is prefix, while needConfirm's
     * getter uses get.
     */
    private boolean carSetOut;//小车是否出发
    /**
     * 车轮类型
     */
    private String wheelType;
    /**车轮规格*/
    private String wheelStandard;
    /**车轮限制*/
    private int wheelLimit;
    /**桥梁类型*/
    private String bridgeType;
    /**报告是否已上传*/
    private boolean reportUploaded;
    /**供应商接单超时时间*/
    private int providerAcceptTimeoutTime;
    /**技师端接单超时时间*/
    private int providerTechnicianAcceptTimeoutTime;
    /**
     * 是否有目的地
     */
    private int haveDestination;
    /**
     * Kept as text exactly as the caller supplies it. Nothing here parses it or compares it with
     * the other time fields, so its format depends on whoever sets it.
     */
    private String acceptTime;
    //车主姓名
    private String carOwnerName;
    //车主电话号码
    private String carOwnerPhone;
    /**
     * This value and superKilometerPrice are only stored. No charge for the distance beyond the
     * free limit is computed here, for example from estimateTrailerMiles, so any fee logic must
     * sit with the caller.
     */
    private float freeTrailerMileage;//免费拖车里程（公里数）
    private float superKilometerPrice;//超免费拖车里程公里数收费标准（元）
    private String vipType;//客户类型
    private String vipMsg;//VIP备注
    private int photoPushMaxTime;//技师自动结束服务：发布时间距当前时间时长
    private String desFactoryName;//目的地厂区名称
    /**
     * Although it holds an amount, it is typed as String, so a caller doing arithmetic must parse
     * it and handle null, which is its value until set.
     */
    private String ownerBear;//车主自行承担的费用金额
    /**
     * An int rather than a boolean, with no allowed range enforced. An unset value reads as 0.
     * Under bean naming the getter getIsPlatForm exposes a property called isPlatForm.
     */
    private int isPlatForm;//是否平台单
    /**
     * A long kept separately from the String dispatchTime below. Setting one never updates the
     * other, so the two can disagree unless the caller keeps them in step.
     */
    private long jsDispatchTime;//派单时间

    /**
     * The text form of the dispatch time, unrelated in code to jsDispatchTime.
     */
    private String dispatchTime;
    private String bookTime;
    private String carNo;
    private String caseNo;
    private String caseType;
    private String createdDate;
    /**
     * A primitive long, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private long customerId;
    private String customerName;
    private String desAddress;
    private String desCity;
    private String desDistrict;
    /**
     * As a float, a coordinate keeps about seven significant digits. A value near 116 degrees lies
     * between 64 and 128, so neighbouring floats are 2^-17 apart, about 7.6e-6 degrees. Any digits
     * past roughly the fifth decimal place passed to the setter are rounded away.
     */
    private float desLat;
    private float desLng;
    private String desProvince;
    private String dispatchTaskNumber;
    /**
     * Both estimates are plain floats. Nothing here checks their sign or fixes their unit.
     */
    private float estimateArriveMiles;
    private float estimateTrailerMiles;
    /**
     * A long with no unit enforced. It is stored and returned unchanged and never compared with
     * localExpiredTime or jsDispatchTime.
     */
    private long estimatedTimeOfReceipt;
    private String faultPlateNumber;
    private int feeStandard;
    private String nodeName;
    private int nodeStatus;
    /**
     * orderId and orderNumber are set on their own. Nothing here keeps the numeric id and the text
     * number referring to the same order.
     */
    private long orderId;
    private String orderNumber;
    /**
     * orderStatus, nodeStatus and taskStatus are raw int codes. The class maps none of them to
     * statusName or nodeName, which are set on their own, so a code and its label can disagree.
     */
    private int orderStatus;
    private String rescueAddress;
    private String rescueCity;
    private String rescueDistrict;
    /**
     * Same float precision limit as desLat and desLng.
     */
    private float rescueLat;
    private float rescueLng;
    private String rescueProvince;
    private String rescueTechnicianName;
    private String rescueTechnicianPhone;
    private String statusName;
    private long taskId;
    private int taskStatus;
    private String typeName;

    /**
     * Returns the stored value as is. Nothing here compares it with the clock, so deciding whether
     * the order has expired is up to the caller.
     */
    public long getLocalExpiredTime() {
        return localExpiredTime;
    }

    public void setLocalExpiredTime(long localExpiredTime) {
        this.localExpiredTime = localExpiredTime;
    }

    /**
     * Uses the get prefix for a boolean. Renaming it to isNeedConfirm would change the accessor
     * name that reflection-based mappers look up.
     */
    public boolean getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    /**
     * Stores the given reference directly, including null or an empty string. The class never
     * checks it against localExpiredTime.
     */
    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getThirdRescuePersonTel() {
        return thirdRescuePersonTel;
    }

    public void setThirdRescuePersonTel(String thirdRescuePersonTel) {
        this.thirdRescuePersonTel = thirdRescuePersonTel;
    }

    public boolean isCarSetOut() {
        return carSetOut;
    }

    public void setCarSetOut(boolean carSetOut) {
        this.carSetOut = carSetOut;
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

    public String getBridgeType() {
        return bridgeType;
    }

    public void setBridgeType(String bridgeType) {
        this.bridgeType = bridgeType;
    }

    public boolean isReportUploaded() {
        return reportUploaded;
    }

    public void setReportUploaded(boolean reportUploaded) {
        this.reportUploaded = reportUploaded;
    }

    /**
     * The timeout values are plain ints. Their unit is not fixed in this class, and zero or
     * negative values are accepted.
     */
    public int getProviderAcceptTimeoutTime() {
        return providerAcceptTimeoutTime;
    }

    public void setProviderAcceptTimeoutTime(int providerAcceptTimeoutTime) {
        this.providerAcceptTimeoutTime = providerAcceptTimeoutTime;
    }

    public int getProviderTechnicianAcceptTimeoutTime() {
        return providerTechnicianAcceptTimeoutTime;
    }

    public void setProviderTechnicianAcceptTimeoutTime(int providerTechnicianAcceptTimeoutTime) {
        this.providerTechnicianAcceptTimeoutTime = providerTechnicianAcceptTimeoutTime;
    }

    /**
     * An int flag that is never checked against the des* address and coordinate fields. It can
     * read 0 while those fields hold a destination, or the reverse.
     */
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

    /**
     * Returns the raw int. Code that reads it as a flag decides for itself which values count as a
     * platform order.
     */
    public int getIsPlatForm() {
        return isPlatForm;
    }

    public void setIsPlatForm(int isPlatForm) {
        this.isPlatForm = isPlatForm;
    }

    public long getJsDispatchTime() {
        return jsDispatchTime;
    }

    public void setJsDispatchTime(long jsDispatchTime) {
        this.jsDispatchTime = jsDispatchTime;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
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

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDesAddress() {
        return desAddress;
    }

    public void setDesAddress(String desAddress) {
        this.desAddress = desAddress;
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

    public float getDesLat() {
        return desLat;
    }

    public void setDesLat(float desLat) {
        this.desLat = desLat;
    }

    public float getDesLng() {
        return desLng;
    }

    public void setDesLng(float desLng) {
        this.desLng = desLng;
    }

    public String getDesProvince() {
        return desProvince;
    }

    public void setDesProvince(String desProvince) {
        this.desProvince = desProvince;
    }

    public String getDispatchTaskNumber() {
        return dispatchTaskNumber;
    }

    public void setDispatchTaskNumber(String dispatchTaskNumber) {
        this.dispatchTaskNumber = dispatchTaskNumber;
    }

    public float getEstimateArriveMiles() {
        return estimateArriveMiles;
    }

    public void setEstimateArriveMiles(float estimateArriveMiles) {
        this.estimateArriveMiles = estimateArriveMiles;
    }

    public float getEstimateTrailerMiles() {
        return estimateTrailerMiles;
    }

    public void setEstimateTrailerMiles(float estimateTrailerMiles) {
        this.estimateTrailerMiles = estimateTrailerMiles;
    }

    public long getEstimatedTimeOfReceipt() {
        return estimatedTimeOfReceipt;
    }

    public void setEstimatedTimeOfReceipt(long estimatedTimeOfReceipt) {
        this.estimatedTimeOfReceipt = estimatedTimeOfReceipt;
    }

    public String getFaultPlateNumber() {
        return faultPlateNumber;
    }

    public void setFaultPlateNumber(String faultPlateNumber) {
        this.faultPlateNumber = faultPlateNumber;
    }

    public int getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRescueAddress() {
        return rescueAddress;
    }

    public void setRescueAddress(String rescueAddress) {
        this.rescueAddress = rescueAddress;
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

    public float getRescueLat() {
        return rescueLat;
    }

    public void setRescueLat(float rescueLat) {
        this.rescueLat = rescueLat;
    }

    public float getRescueLng() {
        return rescueLng;
    }

    public void setRescueLng(float rescueLng) {
        this.rescueLng = rescueLng;
    }

    public String getRescueProvince() {
        return rescueProvince;
    }

    public void setRescueProvince(String rescueProvince) {
        this.rescueProvince = rescueProvince;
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

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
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

    public String getTypeName() {
        return typeName;
    }

    /**
     * Like every setter in the class, it overwrites the field without validation and returns
     * nothing to chain calls on.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
