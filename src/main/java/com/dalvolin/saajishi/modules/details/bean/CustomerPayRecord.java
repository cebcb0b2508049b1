/*
 * Plain bean for one customer payment: a time, an amount and a type, each with a getter and a
 * setter.
 */
package com.dalvolin.saajishi.modules.details.bean;

/**
 * One payment of "/expense/customer-pay-info": payTime is epoch milliseconds as a string.
 */
public class CustomerPayRecord {
    /**
     * Must be parsed, for example with Long.parseLong, before it can be formatted as a date; null
     * or non-numeric text throws when parsed.
     */
    private String payTime;
    /**
     * A float holds about seven significant digits, so large amounts lose their cents.
     */
    private float totalAmount;
    private String type;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
