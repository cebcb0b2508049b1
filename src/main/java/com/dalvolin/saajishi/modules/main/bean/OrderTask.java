package com.dalvolin.saajishi.modules.main.bean;

/**
 * Request body of "/service-company/return-order": id is the task id.
 */
public class OrderTask {
    private long id;
    private long orderId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
