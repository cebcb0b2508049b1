/*
 * Holds the values a driver enters when finishing a task: fees, fuel, mileage, waiting time and
 * notes. CompletionFeedbackPresenter passes an instance to gson.toJson and sends the result as the
 * request body. By default gson uses field names as JSON keys, so renaming a field changes what
 * the server receives. Every value except feeStandard is kept as a String, and nothing here parses
 * or checks it.
 */
package com.dalvolin.saajishi.modules.task.bean;

public class CompleteInfo {
    /**
     * Money amounts, counts and mileages are stored as text exactly as given. A field never set
     * stays null, and gson by default leaves null fields out of the JSON.
     */
    private String collecting; //代收费用
    private String offNote; //交车备注
    private String appFuelLiter; //加油升数
    private String appFuelCosts; //加油油费
    private String otherFeeDes; //其他费用说明
    private String washFee; //洗车费用
    private String smallWheelAmount; //小板车费用
    private String smallWheelNum; //小板车数量
    private String goOtherCosts; //前往进行过程中的其他费用
    private String toSubstituteMatCost;//更换替代材料 ——费用
    private String goTolls; //高速费
    private String trailerMileage; //拖车里程
    private String inspectionFee;//勘察费
    private String arriveMileage;//行驶里程
    private String waitingFee;//等待费
    private String waitingTime;//等待时长
    /**
     * This is the one primitive field, so it is never null. If it is never set it stays 0, and
     * gson still writes that 0 into the body.
     */
    private int feeStandard;//收费标准
    private String createTime;//创建时间

    /**
     * This reads smallWheelRemarks, which is declared further down. Java allows members in any
     * order, so moving the declaration changes nothing.
     */
    public String getSmallWheelRemarks() {
        return smallWheelRemarks;
    }

    public void setSmallWheelRemarks(String smallWheelRemarks) {
        this.smallWheelRemarks = smallWheelRemarks;
    }

    /**
     * This is the note for the small wheel items, held next to smallWheelAmount and smallWheelNum.
     * Like them, it is sent only when non-null.
     */
    private String smallWheelRemarks; //小板车说明



    public String getArriveMileage() {
        return arriveMileage;
    }

    public void setArriveMileage(String arriveMileage) {
        this.arriveMileage = arriveMileage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCollecting() {
        return collecting;
    }

    public void setCollecting(String collecting) {
        this.collecting = collecting;
    }

    public String getOffNote() {
        return offNote;
    }

    public void setOffNote(String offNote) {
        this.offNote = offNote;
    }

    public String getAppFuelCosts() {
        return appFuelCosts;
    }

    public void setAppFuelCosts(String appFuelCosts) {
        this.appFuelCosts = appFuelCosts;
    }

    public String getAppFuelLiter() {
        return appFuelLiter;
    }

    public void setAppFuelLiter(String appFuelLiter) {
        this.appFuelLiter = appFuelLiter;
    }

    public String getOtherFeeDes() {
        return otherFeeDes;
    }

    public void setOtherFeeDes(String otherFeeDes) {
        this.otherFeeDes = otherFeeDes;
    }

    public String getWashFee() {
        return washFee;
    }

    public void setWashFee(String washFee) {
        this.washFee = washFee;
    }

    public String getSmallWheelAmount() {
        return smallWheelAmount;
    }

    public void setSmallWheelAmount(String smallWheelAmount) {
        this.smallWheelAmount = smallWheelAmount;
    }

    public String getSmallWheelNum() {
        return smallWheelNum;
    }

    public void setSmallWheelNum(String smallWheelNum) {
        this.smallWheelNum = smallWheelNum;
    }

    public String getGoOtherCosts() {
        return goOtherCosts;
    }

    public void setGoOtherCosts(String goOtherCosts) {
        this.goOtherCosts = goOtherCosts;
    }

    public String getToSubstituteMatCost() {
        return toSubstituteMatCost;
    }

    public void setToSubstituteMatCost(String toSubstituteMatCost) {
        this.toSubstituteMatCost = toSubstituteMatCost;
    }

    public String getGoTolls() {
        return goTolls;
    }

    public void setGoTolls(String goTolls) {
        this.goTolls = goTolls;
    }

    public String getTrailerMileage() {
        return trailerMileage;
    }

    public void setTrailerMileage(String trailerMileage) {
        this.trailerMileage = trailerMileage;
    }

    public String getInspectionFee() {
        return inspectionFee;
    }

    public void setInspectionFee(String inspectionFee) {
        this.inspectionFee = inspectionFee;
    }

    public String getWaitingFee() {
        return waitingFee;
    }

    public void setWaitingFee(String waitingFee) {
        this.waitingFee = waitingFee;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public int getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
    }
}
