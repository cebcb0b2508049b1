/*
 * Pairs a price with a wheel count, set through the constructor or the setters.
 */
package com.dalvolin.saajishi.modules.task.bean;

/**
 * A small-wheel choice: price for count wheels.
 */
public class WheelInfoBean {
    private float price;
    private int count;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The only constructor takes both values, so every instance starts with a price and a count.
     */
    public WheelInfoBean(float price, int count) {
        this.price = price;
        this.count = count;
    }
}
