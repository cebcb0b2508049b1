/*
 * Carries five fee amounts, all held as Strings. OrderDetailsPresenter.UpdateComplete serializes
 * them with gson into the request body, while the task id and order id travel as separate
 * arguments.
 */
package com.dalvolin.saajishi.modules.details.bean;

public class UpdateComplete {
    /**
     * These amounts are kept as text, so this class does no parsing or range check, and whatever
     * string is set is what gets serialized. By contrast, getCompleteInfo reads the same kinds of
     * amounts back as floats.
     */
    private String payRoadBridgeFee;
    private String rescueCosts;
    private String signFuelCosts;
    private String smallWheelAmount;
    private String waitingFee;

    public String getPayRoadBridgeFee() {
        return payRoadBridgeFee;
    }

    public void setPayRoadBridgeFee(String payRoadBridgeFee) {
        this.payRoadBridgeFee = payRoadBridgeFee;
    }

    public String getRescueCosts() {
        return rescueCosts;
    }

    public void setRescueCosts(String rescueCosts) {
        this.rescueCosts = rescueCosts;
    }

    public String getSignFuelCosts() {
        return signFuelCosts;
    }

    public void setSignFuelCosts(String signFuelCosts) {
        this.signFuelCosts = signFuelCosts;
    }

    public String getSmallWheelAmount() {
        return smallWheelAmount;
    }

    public void setSmallWheelAmount(String smallWheelAmount) {
        this.smallWheelAmount = smallWheelAmount;
    }

    public String getWaitingFee() {
        return waitingFee;
    }

    public void setWaitingFee(String waitingFee) {
        this.waitingFee = waitingFee;
    }
}
