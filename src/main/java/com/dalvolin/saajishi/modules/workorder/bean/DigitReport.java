/*
 * Holds one report's nine values as private fields, each with a JavaBeans getter and setter and no
 * other logic, so every value is stored and returned exactly as given.
 */
package com.dalvolin.saajishi.modules.workorder.bean;

public class DigitReport {

    /**
     * 提车信息
     */
    private String carInfo;

    /**
     * 客户签名
     */
    private String customerSign;

    /**
     * 事故现场环境
     */
    private String environments;

    /**
     * 校验失败标志
     */
    private boolean errorFlag;

    /**
     * 校验失败的错误信息
     */
    private String errorMsg;

    /**
     * 公单号
     */
    private long publicNo;

    /***
     * 收件人签名
     */
    private String recipientSign;

    /***
     * 作业任务id
     */
    private long taskId;

    /***
     * 技师签名
     */
    private String techSign;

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

    /**
     * Named isErrorFlag because the field is boolean, so bean introspection sees property
     * errorFlag; false until set.
     */
    public boolean isErrorFlag() {
        return errorFlag;
    }

    public void setErrorFlag(boolean errorFlag) {
        this.errorFlag = errorFlag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Setting the message leaves errorFlag unchanged; the two must be set separately.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns 0 when setPublicNo was never called, the same as a real 0; getTaskId behaves the
     * same.
     */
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
     * Stores the String as given, null included, with no copy or check.
     */
    public void setTechSign(String techSign) {
        this.techSign = techSign;
    }
}
