/*
 * Holds the receipt details returned for one task, which OrderDetailsPresenter.getCompleteInfo
 * hands to its view under the "/task/get-complete-info" tag. It is a plain bean: each field has a
 * getter and setter that store and return the value unchanged, with no validation and no derived
 * values.
 */
package com.dalvolin.saajishi.modules.details.bean;

public class getCompleteInfo {

    private float arriveMileage;//已驶入公里数
    /**
     * createTime and offNote stay raw strings; no date parsing or format rule is applied here.
     */
    private String createTime;
    private String offNote;
    private float appFuelCosts;   //燃料费
    private float appFuelLiter;
    private String otherFeeDes;
    /**
     * The money and distance amounts are binary floats, so a value such as 0.1 is stored only
     * approximately. Adding several fees together can therefore show small rounding errors unless
     * the result is rounded for display.
     */
    private float washFee;
    private float smallWheelAmount;
    /**
     * smallWheelNum and feeStandard are ints, so they hold only whole numbers. A field that is
     * never set reads as Java's default 0, which cannot be told apart from a real zero.
     */
    private int smallWheelNum;
    private float goOtherCosts;
    private float goTolls;
    private  float trailerMileage;
    private float inspectionFee;
    /**
     * waitingTime is kept as a float quantity and no unit is fixed in this class. UpdateComplete
     * sends a waitingFee string rather than a time.
     */
    private float waitingTime;
    private int feeStandard;

    public float getArriveMileage() {
        return arriveMileage;
    }

    public void setArriveMileage(float arriveMileage) {
        this.arriveMileage = arriveMileage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOffNote() {
        return offNote;
    }

    public void setOffNote(String offNote) {
        this.offNote = offNote;
    }

    public float getAppFuelCosts() {
        return appFuelCosts;
    }

    public void setAppFuelCosts(float appFuelCosts) {
        this.appFuelCosts = appFuelCosts;
    }

    public float getAppFuelLiter() {
        return appFuelLiter;
    }

    public void setAppFuelLiter(float appFuelLiter) {
        this.appFuelLiter = appFuelLiter;
    }

    public String getOtherFeeDes() {
        return otherFeeDes;
    }

    public void setOtherFeeDes(String otherFeeDes) {
        this.otherFeeDes = otherFeeDes;
    }

    public float getWashFee() {
        return washFee;
    }

    public void setWashFee(float washFee) {
        this.washFee = washFee;
    }

    public float getSmallWheelAmount() {
        return smallWheelAmount;
    }

    public void setSmallWheelAmount(float smallWheelAmount) {
        this.smallWheelAmount = smallWheelAmount;
    }

    public int getSmallWheelNum() {
        return smallWheelNum;
    }

    public void setSmallWheelNum(int smallWheelNum) {
        this.smallWheelNum = smallWheelNum;
    }

    public float getGoOtherCosts() {
        return goOtherCosts;
    }

    public void setGoOtherCosts(float goOtherCosts) {
        this.goOtherCosts = goOtherCosts;
    }

    public float getGoTolls() {
        return goTolls;
    }

    public void setGoTolls(float goTolls) {
        this.goTolls = goTolls;
    }

    public float getTrailerMileage() {
        return trailerMileage;
    }

    public void setTrailerMileage(float trailerMileage) {
        this.trailerMileage = trailerMileage;
    }

    public float getInspectionFee() {
        return inspectionFee;
    }

    public void setInspectionFee(float inspectionFee) {
        this.inspectionFee = inspectionFee;
    }

    public float getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(float waitingTime) {
        this.waitingTime = waitingTime;
    }

    public int getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(int feeStandard) {
        this.feeStandard = feeStandard;
    }
}
