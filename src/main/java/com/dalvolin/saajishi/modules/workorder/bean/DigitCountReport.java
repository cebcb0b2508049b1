/*
 * Groups one DigitReportBean and one DispatchTaskInfo in a single DigitCountReport object, with
 * plain getters and setters as the only behaviour. Both parts are static nested classes, so each
 * can be built on its own and then attached through setDigitReport and setDispatchTaskInfo. A new
 * outer object holds null for both until then. No method validates, copies or derives anything:
 * each setter stores its argument as given and each getter returns it, so unset primitives read as
 * 0 or false and unset Strings as null. The two parts share no state, so values that appear in
 * both, such as taskId and publicNo, are never checked against each other.
 */
package com.dalvolin.saajishi.modules.workorder.bean;

public class DigitCountReport {
    /**
     * Null until setDigitReport is called; a later call replaces the whole reference and does not
     * merge fields into the previous object.
     */
    private DigitReportBean digitReport;
    /**
     * Null until set, like digitReport, and set independently of it, so either part can be present
     * without the other.
     */
    private DispatchTaskInfo dispatchTaskInfo;

    /**
     * Returns the stored reference itself, so a caller that changes fields on the result changes
     * the object held by this report as well.
     */
    public DigitReportBean getDigitReport() {
        return digitReport;
    }

    /**
     * Stores the given object without a copy and accepts null, which clears the part; later
     * changes the caller makes to that object are seen through getDigitReport.
     */
    public void setDigitReport(DigitReportBean digitReport) {
        this.digitReport = digitReport;
    }

    /**
     * Also returns the live reference rather than a copy, and returns null if setDispatchTaskInfo
     * was never called.
     */
    public DispatchTaskInfo getDispatchTaskInfo() {
        return dispatchTaskInfo;
    }

    /**
     * Stores the argument as given, null included, replacing any earlier DispatchTaskInfo.
     */
    public void setDispatchTaskInfo(DispatchTaskInfo dispatchTaskInfo) {
        this.dispatchTaskInfo = dispatchTaskInfo;
    }

    /**
     * Static nested class, so it is built as new DigitCountReport.DigitReportBean() with no outer
     * instance. It has every field name found in DigitReport plus digitUrl, smallWheelRemarks and
     * three local sign fields. The two classes share no supertype, so values pass between them
     * only by copying field by field.
     */
    public static class DigitReportBean {
        private String carInfo;
        private String customerSign;
        private String digitUrl;
        private String environments;
        /**
         * false until set; its getter is isErrorFlag, so JavaBeans introspection reports it as a
         * boolean property named errorFlag.
         */
        private boolean errorFlag;
        /**
         * Not linked to errorFlag: setting either leaves the other as it was, so a message may be
         * present while the flag is false, or the reverse.
         */
        private String errorMsg;
        /**
         * A long that reads 0 when never set, so an unset number and a real 0 look the same to
         * callers.
         */
        private long publicNo;
        private String recipientSign;
        /**
         * Same default as publicNo: 0 until setTaskId runs.
         */
        private long taskId;
        private String techSign;


        /**
         * Kept apart from recipientSign; no setter writes both, so the plain and local signature
         * fields may hold different values. The same holds for localCustomerSign against
         * customerSign and localTechSign against techSign.
         */
        private String localRecipientSign;
        private String localCustomerSign;
        private String localTechSign;

        /**
         * Reads smallWheelRemarks, declared further down; Java allows a field to be used before
         * its declaration in the class body, so this order has no effect on behaviour.
         */
        public String getSmallWheelRemarks() {
            return smallWheelRemarks;
        }

        public void setSmallWheelRemarks(String smallWheelRemarks) {
            this.smallWheelRemarks = smallWheelRemarks;
        }

        public String getLocalRecipientSign() {
            return localRecipientSign;
        }

        public void setLocalRecipientSign(String localRecipientSign) {
            this.localRecipientSign = localRecipientSign;
        }

        public String getLocalCustomerSign() {
            return localCustomerSign;
        }

        public void setLocalCustomerSign(String localCustomerSign) {
            this.localCustomerSign = localCustomerSign;
        }

        public String getLocalTechSign() {
            return localTechSign;
        }

        public void setLocalTechSign(String localTechSign) {
            this.localTechSign = localTechSign;
        }

        /**
         * Declared after the accessors that use it; it starts null like the other String fields.
         */
        private String smallWheelRemarks;

        /**
         * DigitReport has no digitUrl field, so a DigitReport filled from this bean cannot carry
         * this value.
         */
        public String getDigitUrl() {
            return digitUrl;
        }

        public void setDigitUrl(String digitUrl) {
            this.digitUrl = digitUrl;
        }

        public String getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(String carInfo) {
            this.carInfo = carInfo;
        }

        public String getCustomerSign() {
            return customerSign;
        }

        public void setCustomerSign(String customerSign) {
            this.customerSign = customerSign;
        }

        public String getEnvironments() {
            return environments;
        }

        public void setEnvironments(String environments) {
            this.environments = environments;
        }

        public boolean isErrorFlag() {
            return errorFlag;
        }

        public void setErrorFlag(boolean errorFlag) {
            this.errorFlag = errorFlag;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public long getPublicNo() {
            return publicNo;
        }

        public void setPublicNo(long publicNo) {
            this.publicNo = publicNo;
        }

        public String getRecipientSign() {
            return recipientSign;
        }

        public void setRecipientSign(String recipientSign) {
            this.recipientSign = recipientSign;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public String getTechSign() {
            return techSign;
        }

        /**
         * Like every setter in this class, stores the given String as is, with no trimming or null
         * check.
         */
        public void setTechSign(String techSign) {
            this.techSign = techSign;
        }


    }

    /**
     * Flat record with one field and one getter/setter pair per value; no method reads one field
     * to compute another. Related values, such as orderStatus and orderStatusDesc, therefore stay
     * in step only if whoever sets them sets both.
     */
    public static class DispatchTaskInfo {
        /**
         * A separate field from DigitReportBean.publicNo; 0 when unset, like every long here.
         */
        private long publicNo;
        /**
         * An int with no unit stated in this class; the setter accepts any value, negatives
         * included.
         */
        private int providerTechnicianAcceptTimeoutTime;
        /**
         * Time values such as this, bookTime, createdDate and countOffCreateDate are plain
         * Strings; no format is parsed or checked, so any text, null or empty included, is stored.
         */
        private String acceptTime;
        /**
         * Mileages and amounts here are float, which keeps about seven significant decimal digits
         * and stores decimals such as 0.1 only as the nearest binary value.
         */
        private float freeTrailerMileage;
        /**
         * Held as an int rather than a boolean, so the setter takes any int; the meaning of each
         * value is not defined in this class. haveDestination and isPlatForm are held the same
         * way.
         */
        private int isItFree;
        /**
         * Set independently of orderStatusDesc, which is declared further down; changing one does
         * not update the other.
         */
        private int orderStatus;
        private float performanceAmount;
        private float superKilometerPrice;
        private String rescueTechnicianName;
        /**
         * Phone numbers are Strings, so leading zeros and signs such as + are kept exactly as
         * given, which an int or long could not do.
         */
        private String rescueTechnicianPhone;
        /**
         * carNo and faultPlateNumber are separate fields; neither setter copies into the other.
         */
        private String carNo;
        private int haveDestination;
        private int feeStandard;
        /**
         * estimatedArrivalMileage and expectedToReachMileage are distinct fields with no link, as
         * are estimatedTrailerMileage and expectedTrailerMileage; setting one of a pair leaves its
         * partner at its old value.
         */
        private float estimatedArrivalMileage;
        private float estimatedTrailerMileage;
        private String reportName;
        private String reportPhone;
        private String bookTime;
        private float collectionPayment;
        private String carModel;
        /**
         * An int count that reads 0 until set; the setter does not reject negative values.
         */
        private int numberOfAudits;
        private float rescueCosts;
        /**
         * actualRescueAmount, realWheelAmount and estimateWheelAmount are stored side by side;
         * none is computed from rescueCosts or any other field.
         */
        private float actualRescueAmount;
        private float realWheelAmount;
        private float estimateWheelAmount;
        private String caseNo;
        private float downpayment;
        private float orderQuotation;
        private String countOffCreateDate;
        private long customerId;
        private String carBrand;
        private String faultPlateNumber;
        private String carColor;
        private String collectionProject;
        private String carOwnerName;
        private String carOwnerPhone;
        private String caseType;
        private String chargeCalculation;
        private String chargeMode;
        private String clientName;
        private String clientPhone;
        private String contactName;
        private String createdDate;
        private String customerContactPhone;
        private String customerName;
        private String dispatchTaskNumber;
        private String endAddress;
        /**
         * Coordinates are kept as Strings and never parsed here, so malformed text is stored as
         * given; endLat/endLng and outsetLat/outsetLng are set separately from their address
         * fields.
         */
        private String endLat;
        private String endLng;
        /**
         * A float with no unit given in this class.
         */
        private float estimatedTimeOfReceipt;
        private float expectedToReachMileage;
        private float expectedTrailerMileage;
        /**
         * nodeStatus, orderStatus and taskStatus are three unrelated ints; nothing here keeps them
         * consistent.
         */
        private int nodeStatus;
        /**
         * orderId is a long and orderNumber a String; both are set separately and not checked
         * against each other.
         */
        private long orderId;
        private String orderNumber;
        private String outsetAddress;
        private String outsetLat;
        private String outsetLng;
        private String recipientName;
        private String recipientPhone;
        private long rescueCarId;
        private String runTypeInfo;
        private long taskId;
        private String taskRemarks;
        private int taskStatus;
        private String typeName;
        private String vehicleBrand;
        private String vehicleTypeInfo;
        private String digitRemarks;
        /**
         * The getter is getIsPlatForm, so bean introspection names the property isPlatForm; the
         * same pattern applies to isItFree.
         */
        private int isPlatForm;
        private String ownerBear;
        private String desFactoryName;
        /**
         * An int with no unit stated; 0 until set.
         */
        private int photoPushMaxTime;
        private String vipType;
        private String vipMsg;

        public String getRescueTechnicianName() {
            return rescueTechnicianName;
        }

        public void setRescueTechnicianName(String rescueTechnicianName) {
            this.rescueTechnicianName = rescueTechnicianName;
        }

        public String getDigitRemarks() {
            return digitRemarks;
        }

        public void setDigitRemarks(String digitRemarks) {
            this.digitRemarks = digitRemarks;
        }

        public long getPublicNo() {
            return publicNo;
        }

        public void setPublicNo(long publicNo) {
            this.publicNo = publicNo;
        }

        public int getProviderTechnicianAcceptTimeoutTime() {
            return providerTechnicianAcceptTimeoutTime;
        }

        public void setProviderTechnicianAcceptTimeoutTime(int providerTechnicianAcceptTimeoutTime) {
            this.providerTechnicianAcceptTimeoutTime = providerTechnicianAcceptTimeoutTime;
        }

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

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Reads orderStatusDesc, which is declared after these accessors; null until set.
         */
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

        public String getRescueTechnicianPhone() {
            return rescueTechnicianPhone;
        }

        public void setRescueTechnicianPhone(String rescueTechnicianPhone) {
            this.rescueTechnicianPhone = rescueTechnicianPhone;
        }

        /**
         * Declared among the accessors; its position in the class does not affect behaviour.
         */
        private String orderStatusDesc;

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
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

        /**
         * Same name as DigitReportBean.getTaskId but a separate field in a separate object;
         * nothing keeps the two equal.
         */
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

        /**
         * Like each getter here, returns the stored value with no default substituted, so it is
         * null if the setter never ran.
         */
        public String getVehicleTypeInfo() {
            return vehicleTypeInfo;
        }

        /**
         * Stores the String as given, so an empty string and null remain distinct values.
         */
        public void setVehicleTypeInfo(String vehicleTypeInfo) {
            this.vehicleTypeInfo = vehicleTypeInfo;
        }
    }
}
