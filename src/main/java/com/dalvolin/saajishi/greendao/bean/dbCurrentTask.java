/*
 * Holds one current task record as a flat set of mutable fields, read and written through matching
 * getters and setters, with no logic beyond storing and returning values. An instance is filled
 * either all at once through the long positional constructor or piece by piece through setters
 * after the no-argument constructor. No method validates, converts or cross-checks anything, so
 * related values stay independent: a numeric amount and its local text form, a boolean flag and a
 * similar int flag, a sign field and its local copy. Keeping them consistent is up to callers. The
 * three boxed fields can be null; every other numeric field defaults to zero and every boolean to
 * false.
 */
package com.dalvolin.saajishi.greendao.bean;

/**
 * Mutable holder that overrides neither equals nor hashCode. Two instances with identical field
 * values are therefore unequal under equals, and hash-based collections match them by identity.
 * There is no synchronization, so an instance shared between threads needs outside coordination.
 */
public class dbCurrentTask {
    /**
     * A primitive long, so an instance built with the no-argument constructor reads 0 until it is
     * set. 0 cannot be told apart from a real ID of 0.
     */
    private long taskId;//任务ID
    private int currentStatus;//当前状态
    /**
     * Only a plain int. Counting failures is a read-modify-write done by the caller, for example
     * setUploadFailureNum(getUploadFailureNum() + 1) turning 2 into 3, and the step is not atomic.
     */
    private int uploadFailureNum;//上传失败次数
    /**
     * A String reference kept exactly as passed. It stays null until assigned, so callers building
     * file paths from it must handle null.
     */
    private String voiceUploadPath;//录音上传路径
    private String callPhone;//拨打电话
    private String answerPhone;//接听电话
    /**
     * Start and end times are free-form Strings with no ordering check, so an end earlier than the
     * start is stored without complaint. Any duration arithmetic first needs the caller to parse
     * both.
     */
    private String callStartTime;//通话开始时间
    private String callEndTime;//通话结束时间
    private int level;//任务级别
    /**
     * The boolean isDestination and the int haveDestination further down are separate fields.
     * Setting one never updates the other, so code that reads both can see them disagree.
     */
    private boolean isDestination;//是否有目的地
    private boolean isEmbankment;//前往故障路段的状态
    private boolean isTimeOut;     //订单是否超时
    private boolean cancelRescue;  //取消救援
    private boolean rescueFailed;  //救援失败
    private boolean isOrderTermination;  //系统中止了订单
    /**
     * The field name begins with an uppercase letter while the constructor parameter begins with a
     * lowercase one. The constructor therefore assigns it without this. and still reaches the
     * field.
     */
    private String OrderTerminationType;  //系统中止订单的原因
    private String OrderTerminationDescription;  //文字描述
    private boolean isDialPhone;     //是否正在拨号
    /**
     * The String form and the long form of the expected-time reminder are stored separately.
     * Changing one leaves the other as it was, so the pair matches only if callers write both.
     */
    private String strExpectedTimeRemind;
    private long expectedTimeRemind;
    private boolean isPlayRemind;
    private int imageTemplateSize;  // 剩余模板的数量
    private String createdDate;//下单时间
    private long customerId;//客户ID
    private String dispatchTaskNumber;//工单编号
    private String endAddress; //目的地址
    /**
     * Coordinates are kept as Strings, not numbers. Map or distance code must parse them and cope
     * with null (the default) or text that is not numeric.
     */
    private String endLat;//目的纬度
    private String endLng;//目的经度
    /**
     * The float estimatedArrivalMileage and the String localEstimatedArrivalMileage below it are
     * filled independently, and the trailer mileage pair works the same way. Nothing here derives
     * one from the other.
     */
    private float estimatedArrivalMileage;//预计到达里程
    private String localEstimatedArrivalMileage;//预计到达里程
    private String localEstimatedTrailerMileage;//预计拖车里程
    private long estimatedTimeOfReceipt;//预计接单时间
    private float estimatedTrailerMileage;//预计拖车里程
    private String faultPlateNumber;//故障车车牌号
    private int nodeStatus;//节点状态
    private long orderId;//订单id
    private String orderNumber;//订单编号
    private String outsetAddress;//救援开始地址
    private String outsetLat;//救援开始纬度
    private String outsetLng;//救援开始经度
    /**
     * The monetary amounts from here down are primitive floats that default to 0.0f. An amount
     * never set is indistinguishable from a real zero amount.
     */
    private float performanceAmount;//绩效薪酬
    private long rescueCarId;//救援车ID
    private int taskStatus;//任务状态
    private String typeName;//类型名称
    private float actualRescueAmount;//实际救援费用
    private float rescueCosts;//救援费用
    private float realWheelAmount;//实际轮胎费用
    private float estimateWheelAmount;//预计轮胎费用
    private float orderQuotation;//下单报价
    private String bookTime;        //预约时间
    private String caseNo;//案例编号
    private int numberOfAudits;
    private String caseType;//案例类型
    private String customerName;//客户名称
    private int feeStandard;//费用标准ID
    private long uuid;
    /**
     * Size and duration are stored as text. Numeric comparison or summing needs parsing by the
     * caller, and null is the default.
     */
    private String recordSize;//录音文件大小
    private String duration;//时长
    private boolean terminationLock;//终止工单锁
    private String vipType;
    private String vipMsg;
    private int photoPushMaxTime;//图片上传最大超时时间
    private String desFactoryName;//目的地厂名称
    private float freeTrailerMileage;//免费拖车里程
    private float superKilometerPrice;//超出公里单价
    private String ownerBear;//厂家承担备注
    /**
     * An int rather than a boolean, so any int is accepted with no range check. Callers decide
     * which values count as true.
     */
    private int isPlatForm;//是否为平台车
    private String acceptTime;//接单时间
    private int haveDestination;//是否存在目的地
    /**
     * Also an int flag with no range check, stored and returned exactly as given.
     */
    private int isOpenDialog;
    private boolean digitReport;
    private boolean offline;
    private String offlineDescription;
    private String carInfo;
    private String environments;
    /**
     * errorFlag and errorMsg are independent. A message can be present while the flag is false,
     * and the flag can be true with a null message.
     */
    private boolean errorFlag;
    private String errorMsg;
    private long publicNo;//统一标示编号
    //  签名照片相关内容
    private String recipientSign;       //收货人签名
    private String customerSign;        //客户签名
    private String techSign;            //技师签名
    private String localTechSign;            //本地技师签名
    private String localCustomerSign;            //本地客户签名
    private String localRecipientSign;            //本地收货人签名

    /**
     * Like the signatures, the plain and local damage fields are updated separately.
     */
    private String vehicleDamage;       //车辆损伤
    private String localVehicleDamage;       //本地车辆损伤

    /**
     * These four submission flags are independent booleans. Nothing prevents isSubmitData and
     * isSubmitFail from both being true, so callers must define which combination wins.
     */
    private boolean isSubmitData;      //是否提交了数据
    private boolean isSubmitFail;      //提交数据是否失败
    private boolean isSubmitWorkOrder;      //是否提交了工单
    private boolean reportUploaded;      //报告是否上传了

    private int orderType;  // 订单类型

    private String rescueProvince;
    private String rescueCity;
    private String rescueDistrict;

    private String desProvince;
    private String desCity;
    private String desDistrict;

    private String bridgeType;  // 桥型
    private String wheelType;   // 轮型
    private String wheelStandard;   // 轮胎规格
    private int wheelLimit;         // 轮胎限载
    private String smallWheelRemarks;   // 小轮备注
    private String writeWheelDesc;      // 填写轮胎描述

    /**
     * Boxed Long and Float, unlike the other numeric fields, so they start as null. Assigning the
     * getter result to a primitive long or float throws NullPointerException until a value is set.
     */
    private Long judgmentTime;
    private Float distance;    // 距离

    /**
     * The boolean autoArrive and the boxed Integer arriveAutomatically are distinct fields.
     * autoArrive defaults to false and arriveAutomatically to null, and writing one has no effect
     * on the other.
     */
    private boolean autoArrive;
    private Integer arriveAutomatically;// 是否自动送达

    /**
     * isAutoArrive and getAutoArrive further down return the same field. Both names give the same
     * value, while setAutoArrive is the single writer.
     */
    public boolean isAutoArrive() {
        return autoArrive;
    }

    public void setAutoArrive(boolean autoArrive) {
        this.autoArrive = autoArrive;
    }

    /**
     * Parameter order does not follow field declaration order. After estimatedArrivalMileage the
     * constructor takes localEstimatedArrivalMileage, then estimatedTimeOfReceipt,
     * estimatedTrailerMileage and localEstimatedTrailerMileage. The fields are declared as
     * estimatedArrivalMileage, localEstimatedArrivalMileage, localEstimatedTrailerMileage,
     * estimatedTimeOfReceipt, estimatedTrailerMileage. Callers must follow the parameter list.
     * Many neighbouring parameters share a type (endLat and endLng, for instance), so swapping
     * them still compiles. References are stored as passed and boxed arguments may be null.
     */
    public dbCurrentTask(long taskId, int currentStatus, int uploadFailureNum, String voiceUploadPath, String callPhone, String answerPhone, String callStartTime, String callEndTime, int level, boolean isDestination, boolean isEmbankment, boolean isTimeOut, boolean cancelRescue, boolean rescueFailed, boolean isOrderTermination, String orderTerminationType, String orderTerminationDescription, boolean isDialPhone, String strExpectedTimeRemind, long expectedTimeRemind, boolean isPlayRemind, int imageTemplateSize, String createdDate, long customerId, String dispatchTaskNumber, String endAddress, String endLat, String endLng, float estimatedArrivalMileage, String localEstimatedArrivalMileage, long estimatedTimeOfReceipt, float estimatedTrailerMileage, String localEstimatedTrailerMileage, String faultPlateNumber, int nodeStatus, long orderId, String orderNumber, String outsetAddress, String outsetLat, String outsetLng, float performanceAmount, long rescueCarId, int taskStatus, String typeName, float actualRescueAmount, float rescueCosts, float realWheelAmount, float estimateWheelAmount, float orderQuotation, String bookTime, String caseNo, int numberOfAudits, String caseType, String customerName, int feeStandard, long uuid, String recordSize, String duration, boolean terminationLock, String vipType, String vipMsg, int photoPushMaxTime, String desFactoryName, float freeTrailerMileage, float superKilometerPrice, String ownerBear, int isPlatForm, String acceptTime, int haveDestination, int isOpenDialog, boolean digitReport, boolean offline, String offlineDescription, String carInfo, String environments, boolean errorFlag, String errorMsg, long publicNo, String recipientSign, String customerSign, String techSign, String localTechSign, String localCustomerSign, String localRecipientSign, String vehicleDamage, String localVehicleDamage, boolean isSubmitData, boolean isSubmitFail, boolean isSubmitWorkOrder, boolean reportUploaded, int orderType, String rescueProvince, String rescueCity, String rescueDistrict, String desProvince, String desCity, String desDistrict, String bridgeType, String wheelType, String wheelStandard, int wheelLimit, String smallWheelRemarks, String writeWheelDesc, Long judgmentTime, Float distance, boolean autoArrive, Integer arriveAutomatically) {
        this.taskId = taskId;
        this.currentStatus = currentStatus;
        this.uploadFailureNum = uploadFailureNum;
        this.voiceUploadPath = voiceUploadPath;
        this.callPhone = callPhone;
        this.answerPhone = answerPhone;
        this.callStartTime = callStartTime;
        this.callEndTime = callEndTime;
        this.level = level;
        this.isDestination = isDestination;
        this.isEmbankment = isEmbankment;
        this.isTimeOut = isTimeOut;
        this.cancelRescue = cancelRescue;
        this.rescueFailed = rescueFailed;
        this.isOrderTermination = isOrderTermination;
        // No this. is needed here: the lowercase parameter orderTerminationType cannot shadow the
        // uppercase field OrderTerminationType, so the bare name refers to the field.
        OrderTerminationType = orderTerminationType;
        OrderTerminationDescription = orderTerminationDescription;
        this.isDialPhone = isDialPhone;
        this.strExpectedTimeRemind = strExpectedTimeRemind;
        this.expectedTimeRemind = expectedTimeRemind;
        this.isPlayRemind = isPlayRemind;
        this.imageTemplateSize = imageTemplateSize;
        this.createdDate = createdDate;
        this.customerId = customerId;
        this.dispatchTaskNumber = dispatchTaskNumber;
        this.endAddress = endAddress;
        this.endLat = endLat;
        this.endLng = endLng;
        this.estimatedArrivalMileage = estimatedArrivalMileage;
        this.localEstimatedArrivalMileage = localEstimatedArrivalMileage;
        this.estimatedTimeOfReceipt = estimatedTimeOfReceipt;
        this.estimatedTrailerMileage = estimatedTrailerMileage;
        this.localEstimatedTrailerMileage = localEstimatedTrailerMileage;
        this.faultPlateNumber = faultPlateNumber;
        this.nodeStatus = nodeStatus;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.outsetAddress = outsetAddress;
        this.outsetLat = outsetLat;
        this.outsetLng = outsetLng;
        this.performanceAmount = performanceAmount;
        this.rescueCarId = rescueCarId;
        this.taskStatus = taskStatus;
        this.typeName = typeName;
        this.actualRescueAmount = actualRescueAmount;
        this.rescueCosts = rescueCosts;
        this.realWheelAmount = realWheelAmount;
        this.estimateWheelAmount = estimateWheelAmount;
        this.orderQuotation = orderQuotation;
        this.bookTime = bookTime;
        this.caseNo = caseNo;
        this.numberOfAudits = numberOfAudits;
        this.caseType = caseType;
        this.customerName = customerName;
        this.feeStandard = feeStandard;
        this.uuid = uuid;
        this.recordSize = recordSize;
        this.duration = duration;
        this.terminationLock = terminationLock;
        this.vipType = vipType;
        this.vipMsg = vipMsg;
        this.photoPushMaxTime = photoPushMaxTime;
        this.desFactoryName = desFactoryName;
        this.freeTrailerMileage = freeTrailerMileage;
        this.superKilometerPrice = superKilometerPrice;
        this.ownerBear = ownerBear;
        this.isPlatForm = isPlatForm;
        this.acceptTime = acceptTime;
        this.haveDestination = haveDestination;
        this.isOpenDialog = isOpenDialog;
        this.digitReport = digitReport;
        this.offline = offline;
        this.offlineDescription = offlineDescription;
        this.carInfo = carInfo;
        this.environments = environments;
        this.errorFlag = errorFlag;
        this.errorMsg = errorMsg;
        this.publicNo = publicNo;
        this.recipientSign = recipientSign;
        this.customerSign = customerSign;
        this.techSign = techSign;
        this.localTechSign = localTechSign;
        this.localCustomerSign = localCustomerSign;
        this.localRecipientSign = localRecipientSign;
        this.vehicleDamage = vehicleDamage;
        this.localVehicleDamage = localVehicleDamage;
        this.isSubmitData = isSubmitData;
        this.isSubmitFail = isSubmitFail;
        this.isSubmitWorkOrder = isSubmitWorkOrder;
        this.reportUploaded = reportUploaded;
        this.orderType = orderType;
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
        this.smallWheelRemarks = smallWheelRemarks;
        this.writeWheelDesc = writeWheelDesc;
        this.judgmentTime = judgmentTime;
        this.distance = distance;
        // autoArrive and arriveAutomatically are both taken from their own arguments. Callers that
        // want them to agree must pass matching values.
        this.autoArrive = autoArrive;
        this.arriveAutomatically = arriveAutomatically;
    }

    /**
     * Leaves every field at its Java default: 0 for numbers, false for booleans, and null for
     * Strings and the boxed Long, Float and Integer. Setters are then used to fill in what is
     * needed.
     */
    public dbCurrentTask() {
    }

    public long getTaskId() {
        return this.taskId;
    }

    /**
     * Overwrites the ID with no check, so any long, including 0 or a negative value, is accepted.
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getCurrentStatus() {
        return this.currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getUploadFailureNum() {
        return this.uploadFailureNum;
    }

    /**
     * Replaces the count rather than adding to it. Incrementing is the caller's job, as shown at
     * the field.
     */
    public void setUploadFailureNum(int uploadFailureNum) {
        this.uploadFailureNum = uploadFailureNum;
    }

    public String getVoiceUploadPath() {
        return this.voiceUploadPath;
    }

    public void setVoiceUploadPath(String voiceUploadPath) {
        this.voiceUploadPath = voiceUploadPath;
    }

    public String getCallPhone() {
        return this.callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getAnswerPhone() {
        return this.answerPhone;
    }

    public void setAnswerPhone(String answerPhone) {
        this.answerPhone = answerPhone;
    }

    public String getCallStartTime() {
        return this.callStartTime;
    }

    public void setCallStartTime(String callStartTime) {
        this.callStartTime = callStartTime;
    }

    public String getCallEndTime() {
        return this.callEndTime;
    }

    public void setCallEndTime(String callEndTime) {
        this.callEndTime = callEndTime;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Boolean getters in this class are named getIsX rather than isX. Bean introspection therefore
     * sees a property named isDestination, and the setter setIsDestination pairs with it under the
     * same name.
     */
    public boolean getIsDestination() {
        return this.isDestination;
    }

    public void setIsDestination(boolean isDestination) {
        this.isDestination = isDestination;
    }

    public boolean getIsEmbankment() {
        return this.isEmbankment;
    }

    public void setIsEmbankment(boolean isEmbankment) {
        this.isEmbankment = isEmbankment;
    }

    public boolean getIsTimeOut() {
        return this.isTimeOut;
    }

    public void setIsTimeOut(boolean isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public boolean getCancelRescue() {
        return this.cancelRescue;
    }

    public void setCancelRescue(boolean cancelRescue) {
        this.cancelRescue = cancelRescue;
    }

    public boolean getRescueFailed() {
        return this.rescueFailed;
    }

    public void setRescueFailed(boolean rescueFailed) {
        this.rescueFailed = rescueFailed;
    }

    /**
     * Only reports the flag as last set. The termination type and description are separate fields
     * and are not cleared when this flag turns false.
     */
    public boolean getIsOrderTermination() {
        return this.isOrderTermination;
    }

    public void setIsOrderTermination(boolean isOrderTermination) {
        this.isOrderTermination = isOrderTermination;
    }

    public String getOrderTerminationType() {
        return this.OrderTerminationType;
    }

    /**
     * This parameter has the same uppercase name as the field, so this. is required. Without it
     * the assignment would only write the parameter to itself and the field would never change.
     */
    public void setOrderTerminationType(String OrderTerminationType) {
        this.OrderTerminationType = OrderTerminationType;
    }

    public String getOrderTerminationDescription() {
        return this.OrderTerminationDescription;
    }

    /**
     * Same shadowing as setOrderTerminationType: this. is what makes the write reach the field.
     */
    public void setOrderTerminationDescription(String OrderTerminationDescription) {
        this.OrderTerminationDescription = OrderTerminationDescription;
    }

    public boolean getIsDialPhone() {
        return this.isDialPhone;
    }

    public void setIsDialPhone(boolean isDialPhone) {
        this.isDialPhone = isDialPhone;
    }

    public String getStrExpectedTimeRemind() {
        return this.strExpectedTimeRemind;
    }

    public void setStrExpectedTimeRemind(String strExpectedTimeRemind) {
        this.strExpectedTimeRemind = strExpectedTimeRemind;
    }

    /**
     * Returns the long form only. It does not parse or follow strExpectedTimeRemind.
     */
    public long getExpectedTimeRemind() {
        return this.expectedTimeRemind;
    }

    /**
     * Updating the long value leaves strExpectedTimeRemind untouched, so callers that display the
     * String form must update it as well.
     */
    public void setExpectedTimeRemind(long expectedTimeRemind) {
        this.expectedTimeRemind = expectedTimeRemind;
    }

    public boolean getIsPlayRemind() {
        return this.isPlayRemind;
    }

    public void setIsPlayRemind(boolean isPlayRemind) {
        this.isPlayRemind = isPlayRemind;
    }

    public int getImageTemplateSize() {
        return this.imageTemplateSize;
    }

    public void setImageTemplateSize(int imageTemplateSize) {
        this.imageTemplateSize = imageTemplateSize;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public long getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getDispatchTaskNumber() {
        return this.dispatchTaskNumber;
    }

    public void setDispatchTaskNumber(String dispatchTaskNumber) {
        this.dispatchTaskNumber = dispatchTaskNumber;
    }

    public String getEndAddress() {
        return this.endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLat() {
        return this.endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return this.endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public float getEstimatedArrivalMileage() {
        return this.estimatedArrivalMileage;
    }

    /**
     * Setting the float mileage does not refresh localEstimatedArrivalMileage. The two can drift
     * apart unless both are written.
     */
    public void setEstimatedArrivalMileage(float estimatedArrivalMileage) {
        this.estimatedArrivalMileage = estimatedArrivalMileage;
    }

    public long getEstimatedTimeOfReceipt() {
        return this.estimatedTimeOfReceipt;
    }

    public void setEstimatedTimeOfReceipt(long estimatedTimeOfReceipt) {
        this.estimatedTimeOfReceipt = estimatedTimeOfReceipt;
    }

    public float getEstimatedTrailerMileage() {
        return this.estimatedTrailerMileage;
    }

    public void setEstimatedTrailerMileage(float estimatedTrailerMileage) {
        this.estimatedTrailerMileage = estimatedTrailerMileage;
    }

    public String getFaultPlateNumber() {
        return this.faultPlateNumber;
    }

    public void setFaultPlateNumber(String faultPlateNumber) {
        this.faultPlateNumber = faultPlateNumber;
    }

    public int getNodeStatus() {
        return this.nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOutsetAddress() {
        return this.outsetAddress;
    }

    public void setOutsetAddress(String outsetAddress) {
        this.outsetAddress = outsetAddress;
    }

    public String getOutsetLat() {
        return this.outsetLat;
    }

    public void setOutsetLat(String outsetLat) {
        this.outsetLat = outsetLat;
    }

    public String getOutsetLng() {
        return this.outsetLng;
    }

    public void setOutsetLng(String outsetLng) {
        this.outsetLng = outsetLng;
    }

    public float getPerformanceAmount() {
        return this.performanceAmount;
    }

    public void setPerformanceAmount(float performanceAmount) {
        this.performanceAmount = performanceAmount;
    }

    public long getRescueCarId() {
        return this.rescueCarId;
    }

    public void setRescueCarId(long rescueCarId) {
        this.rescueCarId = rescueCarId;
    }

    public int getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public float getActualRescueAmount() {
        return this.actualRescueAmount;
    }

    /**
     * Stores the float as given. No rounding or sign check is applied, so negative amounts are
     * kept as they are.
     */
    public void setActualRescueAmount(float actualRescueAmount) {
        this.actualRescueAmount = actualRescueAmount;
    }

    public float getRescueCosts() {
        return this.rescueCosts;
    }

    public void setRescueCosts(float rescueCosts) {
        this.rescueCosts = rescueCosts;
    }

    public float getRealWheelAmount() {
        return this.realWheelAmount;
    }

    public void setRealWheelAmount(float realWheelAmount) {
        this.realWheelAmount = realWheelAmount;
    }

    public float getEstimateWheelAmount() {
        return this.estimateWheelAmount;
    }

    public void setEstimateWheelAmount(float estimateWheelAmount) {
        this.estimateWheelAmount = estimateWheelAmount;
    }

    public float getOrderQuotation() {
        return this.orderQuotation;
    }

    public void setOrderQuotation(float orderQuotation) {
        this.orderQuotation = orderQuotation;
    }

    public String getBookTime() {
        return this.bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public String getCaseNo() {
        return this.caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public int getNumberOfAudits() {
        return this.numberOfAudits;
    }

    public void setNumberOfAudits(int numberOfAudits) {
        this.numberOfAudits = numberOfAudits;
    }

    public String getCaseType() {
        return this.caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getFeeStandard() {
        return this.feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
    }

    public long getUuid() {
        return this.uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getRecordSize() {
        return this.recordSize;
    }

    public void setRecordSize(String recordSize) {
        this.recordSize = recordSize;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored lock flag only. Nothing in this class checks it before other setters run,
     * so it restricts nothing by itself.
     */
    public boolean getTerminationLock() {
        return this.terminationLock;
    }

    public void setTerminationLock(boolean terminationLock) {
        this.terminationLock = terminationLock;
    }

    public String getVipType() {
        return this.vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipMsg() {
        return this.vipMsg;
    }

    public void setVipMsg(String vipMsg) {
        this.vipMsg = vipMsg;
    }

    public int getPhotoPushMaxTime() {
        return this.photoPushMaxTime;
    }

    public void setPhotoPushMaxTime(int photoPushMaxTime) {
        this.photoPushMaxTime = photoPushMaxTime;
    }

    public String getDesFactoryName() {
        return this.desFactoryName;
    }

    public void setDesFactoryName(String desFactoryName) {
        this.desFactoryName = desFactoryName;
    }

    public float getFreeTrailerMileage() {
        return this.freeTrailerMileage;
    }

    public void setFreeTrailerMileage(float freeTrailerMileage) {
        this.freeTrailerMileage = freeTrailerMileage;
    }

    public float getSuperKilometerPrice() {
        return this.superKilometerPrice;
    }

    public void setSuperKilometerPrice(float superKilometerPrice) {
        this.superKilometerPrice = superKilometerPrice;
    }

    public String getOwnerBear() {
        return this.ownerBear;
    }

    public void setOwnerBear(String ownerBear) {
        this.ownerBear = ownerBear;
    }

    public int getIsPlatForm() {
        return this.isPlatForm;
    }

    /**
     * Accepts any int. A value such as 2 or -1 is stored just like 0 or 1.
     */
    public void setIsPlatForm(int isPlatForm) {
        this.isPlatForm = isPlatForm;
    }

    public String getAcceptTime() {
        return this.acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public int getHaveDestination() {
        return this.haveDestination;
    }

    public void setHaveDestination(int haveDestination) {
        this.haveDestination = haveDestination;
    }

    public int getIsOpenDialog() {
        return this.isOpenDialog;
    }

    public void setIsOpenDialog(int isOpenDialog) {
        this.isOpenDialog = isOpenDialog;
    }

    public boolean getDigitReport() {
        return this.digitReport;
    }

    public void setDigitReport(boolean digitReport) {
        this.digitReport = digitReport;
    }

    public boolean getOffline() {
        return this.offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public String getOfflineDescription() {
        return this.offlineDescription;
    }

    public void setOfflineDescription(String offlineDescription) {
        this.offlineDescription = offlineDescription;
    }

    public String getCarInfo() {
        return this.carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getEnvironments() {
        return this.environments;
    }

    public void setEnvironments(String environments) {
        this.environments = environments;
    }

    public boolean getErrorFlag() {
        return this.errorFlag;
    }

    public void setErrorFlag(boolean errorFlag) {
        this.errorFlag = errorFlag;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getPublicNo() {
        return this.publicNo;
    }

    public void setPublicNo(long publicNo) {
        this.publicNo = publicNo;
    }

    public String getRecipientSign() {
        return this.recipientSign;
    }

    /**
     * Writes only the plain recipient signature. localRecipientSign keeps whatever it held before.
     */
    public void setRecipientSign(String recipientSign) {
        this.recipientSign = recipientSign;
    }

    public String getCustomerSign() {
        return this.customerSign;
    }

    public void setCustomerSign(String customerSign) {
        this.customerSign = customerSign;
    }

    public String getTechSign() {
        return this.techSign;
    }

    public void setTechSign(String techSign) {
        this.techSign = techSign;
    }

    public String getLocalTechSign() {
        return this.localTechSign;
    }

    public void setLocalTechSign(String localTechSign) {
        this.localTechSign = localTechSign;
    }

    public String getLocalCustomerSign() {
        return this.localCustomerSign;
    }

    public void setLocalCustomerSign(String localCustomerSign) {
        this.localCustomerSign = localCustomerSign;
    }

    public String getLocalRecipientSign() {
        return this.localRecipientSign;
    }

    public void setLocalRecipientSign(String localRecipientSign) {
        this.localRecipientSign = localRecipientSign;
    }

    public String getVehicleDamage() {
        return this.vehicleDamage;
    }

    public void setVehicleDamage(String vehicleDamage) {
        this.vehicleDamage = vehicleDamage;
    }

    public String getLocalVehicleDamage() {
        return this.localVehicleDamage;
    }

    /**
     * Writes only the local damage value, independent of vehicleDamage.
     */
    public void setLocalVehicleDamage(String localVehicleDamage) {
        this.localVehicleDamage = localVehicleDamage;
    }

    public boolean getIsSubmitData() {
        return this.isSubmitData;
    }

    public void setIsSubmitData(boolean isSubmitData) {
        this.isSubmitData = isSubmitData;
    }

    public boolean getIsSubmitFail() {
        return this.isSubmitFail;
    }

    /**
     * Setting the fail flag does not reset isSubmitData, so both can be true at once.
     */
    public void setIsSubmitFail(boolean isSubmitFail) {
        this.isSubmitFail = isSubmitFail;
    }

    public boolean getIsSubmitWorkOrder() {
        return this.isSubmitWorkOrder;
    }

    public void setIsSubmitWorkOrder(boolean isSubmitWorkOrder) {
        this.isSubmitWorkOrder = isSubmitWorkOrder;
    }

    public boolean getReportUploaded() {
        return this.reportUploaded;
    }

    public void setReportUploaded(boolean reportUploaded) {
        this.reportUploaded = reportUploaded;
    }

    /**
     * Getters from here down omit this., which reads the same field; no local variable shadows it
     * in these methods.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getLocalEstimatedArrivalMileage() {
        return localEstimatedArrivalMileage;
    }

    /**
     * The local mileage String is stored as text and not parsed into estimatedArrivalMileage.
     */
    public void setLocalEstimatedArrivalMileage(String localEstimatedArrivalMileage) {
        this.localEstimatedArrivalMileage = localEstimatedArrivalMileage;
    }

    public String getLocalEstimatedTrailerMileage() {
        return localEstimatedTrailerMileage;
    }

    public void setLocalEstimatedTrailerMileage(String localEstimatedTrailerMileage) {
        this.localEstimatedTrailerMileage = localEstimatedTrailerMileage;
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

    /**
     * A primitive int limit, defaulting to 0 when never set, with no range check.
     */
    public int getWheelLimit() {
        return wheelLimit;
    }

    public void setWheelLimit(int wheelLimit) {
        this.wheelLimit = wheelLimit;
    }

    public String getSmallWheelRemarks() {
        return smallWheelRemarks;
    }

    public void setSmallWheelRemarks(String smallWheelRemarks) {
        this.smallWheelRemarks = smallWheelRemarks;
    }

    public String getWriteWheelDesc() {
        return writeWheelDesc;
    }

    public void setWriteWheelDesc(String writeWheelDesc) {
        this.writeWheelDesc = writeWheelDesc;
    }

    /**
     * Can return null. Unboxing it into a primitive long, for a comparison such as
     * getJudgmentTime() > 0, throws NullPointerException when it was never set.
     */
    public Long getJudgmentTime() {
        return judgmentTime;
    }

    /**
     * Accepts null, which puts the field back to its unset state.
     */
    public void setJudgmentTime(Long judgmentTime) {
        this.judgmentTime = judgmentTime;
    }

    /**
     * Can return null, for example when built with the no-argument constructor, so arithmetic on
     * the result needs a null check first.
     */
    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    /**
     * Second reader of autoArrive alongside isAutoArrive. It returns the same value and exists
     * alongside the is-style name.
     */
    public boolean getAutoArrive() {
        return this.autoArrive;
    }

    /**
     * Returns the boxed Integer, which is null until set. It is unrelated to autoArrive, so a true
     * autoArrive does not mean this is non-null.
     */
    public Integer getArriveAutomatically() {
        return arriveAutomatically;
    }

    /**
     * Stores the Integer as given, null included. autoArrive is not touched, so callers keep the
     * two in step themselves.
     */
    public void setArriveAutomatically(Integer arriveAutomatically) {
        this.arriveAutomatically = arriveAutomatically;
    }
}
