/*
 * Mutable data holder with an integer type code and Long order id, compared by value.
 */
package com.dalvolin.saajishi.core.eventbus

data class ServiceRejectOrderEvent(var type: Int, var orderId: Long)
