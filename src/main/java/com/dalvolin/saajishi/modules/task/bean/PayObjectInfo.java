/*
 * Describes one payer as plain fields with getters and setters: id, name, charge mode and fee
 * amount.
 */
package com.dalvolin.saajishi.modules.task.bean;

/**
 * One payer of "/task/get-payer": chargeMode 0 signed bill, 1 cash, 2 QR pay.
 */
public class PayObjectInfo {
    private long id;
    private String name;
    /**
     * An unset value is 0, which the mapping above reads as a signed bill.
     */
    private int chargeMode;
    /**
     * A float keeps about seven significant digits, e.g. 0.1f is not exactly 0.1, so round to two
     * decimals when showing money.
     */
    private float feeMoney;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
