/*
 * Holds the fee and mileage figures for one whole-vehicle financial record: distances, separate
 * cost items, a requested total, and text for an exception note, a picture and evidence. All
 * numbers are doubles and each setter stores its value unchanged. Nothing here sums the cost
 * items, so applyTotalCosts agrees with rescueCosts, fuel, toll, waiting and small-wheel amounts
 * only if whoever filled it made it so.
 */
package com.dalvolin.saajishi.modules.details.bean;

/**
 * 描述：整车财务费用
 */
public class FinancialCountInfo {
    /**
     * Changing any single cost field leaves this total as it was.
     */
    private double applyTotalCosts;//申请总费用
    /**
     * arriveMileage, fullMileage, returnMileage and trailerMileage are each stored separately;
     * fullMileage is not computed from the other three.
     */
    private double arriveMileage;//到达公里
    private String exceptionDescriptionText;//异常描述
    private double fullMileage;//全程公里
    private double payRoadBridgeFee;//路桥费
    /**
     * String fields are null and numeric ones 0.0 until set, so an unset fee and a zero fee read
     * the same.
     */
    private String pic;//图片
    private double rescueCosts;//救援费用
    private double returnMileage;//返回公里
    private double signFuelCosts;//燃油费用
    private double smallWheelAmount;//小轮金额
    private String submissionEvidence;//提交证据
    private double trailerMileage;//拖车公里
    private double waitingFee;//等待费

    /**
     * Returns the stored total as given, with no rounding.
     */
    public double getApplyTotalCosts() {
        return applyTotalCosts;
    }

    public void setApplyTotalCosts(double applyTotalCosts) {
        this.applyTotalCosts = applyTotalCosts;
    }

    public double getArriveMileage() {
        return arriveMileage;
    }

    public void setArriveMileage(double arriveMileage) {
        this.arriveMileage = arriveMileage;
    }

    public String getExceptionDescriptionText() {
        return exceptionDescriptionText;
    }

    public void setExceptionDescriptionText(String exceptionDescriptionText) {
        this.exceptionDescriptionText = exceptionDescriptionText;
    }

    public double getFullMileage() {
        return fullMileage;
    }

    public void setFullMileage(double fullMileage) {
        this.fullMileage = fullMileage;
    }

    public double getPayRoadBridgeFee() {
        return payRoadBridgeFee;
    }

    public void setPayRoadBridgeFee(double payRoadBridgeFee) {
        this.payRoadBridgeFee = payRoadBridgeFee;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getRescueCosts() {
        return rescueCosts;
    }

    public void setRescueCosts(double rescueCosts) {
        this.rescueCosts = rescueCosts;
    }

    public double getReturnMileage() {
        return returnMileage;
    }

    public void setReturnMileage(double returnMileage) {
        this.returnMileage = returnMileage;
    }

    public double getSignFuelCosts() {
        return signFuelCosts;
    }

    public void setSignFuelCosts(double signFuelCosts) {
        this.signFuelCosts = signFuelCosts;
    }

    public double getSmallWheelAmount() {
        return smallWheelAmount;
    }

    public void setSmallWheelAmount(double smallWheelAmount) {
        this.smallWheelAmount = smallWheelAmount;
    }

    public String getSubmissionEvidence() {
        return submissionEvidence;
    }

    public void setSubmissionEvidence(String submissionEvidence) {
        this.submissionEvidence = submissionEvidence;
    }

    public double getTrailerMileage() {
        return trailerMileage;
    }

    public void setTrailerMileage(double trailerMileage) {
        this.trailerMileage = trailerMileage;
    }

    public double getWaitingFee() {
        return waitingFee;
    }

    public void setWaitingFee(double waitingFee) {
        this.waitingFee = waitingFee;
    }
}
