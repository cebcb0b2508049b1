/*
 * Mutable data holder pairing an integer type code with a non-null extras string.
 */
package com.dalvolin.saajishi.core.eventbus

data class UpdatePayCompleteEvent(var type: Int, var extras: String) //修改支付状态为完成
