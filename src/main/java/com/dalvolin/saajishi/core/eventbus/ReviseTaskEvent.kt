package com.dalvolin.saajishi.core.eventbus

/**
 * 修改了任务
 */
data class ReviseTaskEvent(var type: Int, var extras: String)
