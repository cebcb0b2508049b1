package com.dalvolin.saajishi.core.eventbus

/**
 * 管理员帮助客户创建了订单
 */
data class AdminNewOrderEvent(var type: Int, var extras: String?)
