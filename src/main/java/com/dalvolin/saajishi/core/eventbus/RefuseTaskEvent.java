/*
 * Event-bus payload pairing an integer type code with an untyped data object.
 */
package com.dalvolin.saajishi.core.eventbus;

public class RefuseTaskEvent {
    public int typeId;
    public Object data;

    public RefuseTaskEvent(int typeId, Object data) {
        this.typeId = typeId;
        this.data = data;
    }
}
