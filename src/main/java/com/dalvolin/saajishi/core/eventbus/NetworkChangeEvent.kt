/*
 * Mutable data holder pairing an integer type code with an availability flag.
 */
package com.dalvolin.saajishi.core.eventbus

data class NetworkChangeEvent(var type: Int, var isAvailable: Boolean) //网络状态发生改变
