package com.dalvolin.saajishi.modules.notice.bean

/**
 * One notice row. status picks the icon: 1 system, 2 photo re-upload, 3 completion reminder.
 */
class NoticeBean {
    var title: String? = null
    var content: String? = null
    var status: Int = 0
    var url: String? = null
    var orderNo: String? = null
    var time: String? = null
}
