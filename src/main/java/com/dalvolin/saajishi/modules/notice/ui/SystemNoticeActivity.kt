/*
 * Shows the system notice screen, a titled page with a back button that lists notices through
 * SystemNoticeAdapter. initView builds five NoticeBean entries with title, content, status and
 * url. It attaches them to rv with a vertical LinearLayoutManager and registers the layout's empty
 * view with rv. The refresh and load-more handlers only close their indicators, so the five
 * entries stay as built. No data comes in through the launching Intent.
 */
package com.dalvolin.saajishi.modules.notice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.modules.notice.adapter.SystemNoticeAdapter
import com.dalvolin.saajishi.modules.notice.bean.NoticeBean
import com.dalvolin.saajishi.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_system_notifications.*

class SystemNoticeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // The Intent carries no extras; NoticeListActivity launches this screen and passes
            // itself as the context.
            context.startActivity(Intent(context, SystemNoticeActivity::class.java))
        }
    }

    /**
     * 加载view
     */
    override fun initLayout() {
        setContentView(R.layout.activity_system_notifications)
    }

    /**
     * 初始化view
     * @param savedInstanceState Bundle
     */
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("系统通知")
        initLeftButton(true, null)
        val noticeList = ArrayList<NoticeBean>()
        // These entries set no orderNo or time, so those fields keep NoticeBean's defaults. Each
        // apply yields a separate object, so reusing the noticeBean variable does not overwrite
        // earlier list items.
        var noticeBean = NoticeBean().apply {
            title = "系统通知系统通知系统通知系统通知系统通知系统通知系统通知系统通知"
            content = "最新消息最新消息"
            status = 1
            url = "https://files.example/test/2020/03/25/" +
                    "Image/sample.jpg"
        }
        noticeList.add(noticeBean)
        noticeBean = NoticeBean().apply {
            title = "补传照片补传照片补传照片补传照片补传照片补传照片补传照片补传照片补传照片"
            content = "最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息" +
                    "最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息最新消息"
            status = 2
            url = "https://files.example/test/2020/03/25/" +
                    "Image/sample.jpg"
        }
        noticeList.add(noticeBean)
        noticeBean = NoticeBean().apply {
            title = "完工提醒"
            content = "最新消息最新消息"
            status = 3
            url = "https://files.example/test/2020/03/25/" +
                    "Image/sample.jpg"
        }
        noticeList.add(noticeBean)
        noticeBean = NoticeBean().apply {
            title = "完工提醒"
            content = "最新消息最新消息"
            url = "https://files.example/test/2020/03/25/" +
                    "Image/sample.jpg"
            status = 3
        }
        noticeList.add(noticeBean)
        noticeBean = NoticeBean().apply {
            title = "完工提醒"
            content = "最新消息最新消息"
            status = 1
            url = "https://files.example/test/2020/03/25/" +
                    "Image/sample.jpg"
        }
        noticeList.add(noticeBean)

        val adapter = SystemNoticeAdapter(this, noticeList)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        rv.setEmptyView(empty)

        // Ends the refresh at once without reloading. This also closes the refresh started by
        // autoRefresh at the end of initView.
        refreshLayout.setOnRefreshListener { _ ->
            refreshLayout.finishRefresh()
        }

        // Ends load-more at once without fetching anything, so the list stays at five rows.
        refreshLayout.setOnLoadMoreListener { _ ->
            refreshLayout.finishLoadMore()
        }

        refreshLayout.autoRefresh()
    }

}
