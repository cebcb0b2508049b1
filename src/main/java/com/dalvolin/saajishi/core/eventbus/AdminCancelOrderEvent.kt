package com.dalvolin.saajishi.core.eventbus

/**
 * 管理员取消了订单
 */
data class AdminCancelOrderEvent(var type: Int, var extras: String?)
