package com.dalvolin.saajishi.modules.car.bean;

/**
 * One car type of "/car/get-car-type": key is sent back to "/car/car-type-update", value is shown.
 */
public class CarTypeBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
