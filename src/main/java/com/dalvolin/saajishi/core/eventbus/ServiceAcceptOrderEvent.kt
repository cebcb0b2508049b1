/*
 * Mutable data holder pairing an integer type code with a Long order id.
 */
package com.dalvolin.saajishi.core.eventbus

data class ServiceAcceptOrderEvent(var type: Int, var orderId: Long)
