/*
 * Describes one selectable entry: a title, an int id, a payment id, a fee and a charge mode. The
 * constructors fill in at most the id and the title. The payment id, fee and charge mode stay at
 * zero until their setters are called.
 */
package com.dalvolin.saajishi.modules.task.bean;

public class MenuItem {
    /**
     * reId, title and payId are public and also have accessors. Direct field access and the
     * getters and setters therefore read and write the same value.
     */
    public int reId;
    public String title;
    public long payId;
    /**
     * feeMoney and chargeMode are private, so they can only be reached through their accessors.
     */
    private float feeMoney;
    private int chargeMode;

    public MenuItem() {
    }

    public MenuItem(String title) {
        this.title = title;
    }

    public MenuItem(int reId, String title) {
        this.reId = reId;
        this.title = title;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public float getFeeMoney() {
        return feeMoney;
    }

    public void setFeeMoney(float feeMoney) {
        this.feeMoney = feeMoney;
    }

    public long getPayId() {
        return payId;
    }

    public void setPayId(long payId) {
        this.payId = payId;
    }

    public int getReId() {
        return reId;
    }

    public void setReId(int reId) {
        this.reId = reId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
