/*
 * Mutable data holder pairing an integer type code with an integer progress value.
 */
package com.dalvolin.saajishi.core.eventbus

data class DownloadEvent(var type: Int, var progress: Int)
