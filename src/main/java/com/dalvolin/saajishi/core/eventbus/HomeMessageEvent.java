/*
 * Event-bus payload of an integer type code and untyped data; BaseObserver posts type 6.
 */
package com.dalvolin.saajishi.core.eventbus;

public class HomeMessageEvent {
    public int typeId;
    public Object data;

    public HomeMessageEvent(int typeId, Object data) {
        this.typeId = typeId;
        this.data = data;
    }
}
