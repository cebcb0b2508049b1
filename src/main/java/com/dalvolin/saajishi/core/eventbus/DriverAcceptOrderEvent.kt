/*
 * Mutable data holder pairing an integer type code with a Long task id.
 */
package com.dalvolin.saajishi.core.eventbus

data class DriverAcceptOrderEvent(var type: Int, var taskId: Long)
