/*
 * Mutable data holder carrying only an integer type code, compared by value.
 */
package com.dalvolin.saajishi.core.eventbus

data class CountDownEvent(var type: Int)
