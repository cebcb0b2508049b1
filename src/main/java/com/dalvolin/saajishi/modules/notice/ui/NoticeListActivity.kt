/*
 * Shows the message centre, a list of notices where tapping a row opens the screen that matches
 * its status. initView builds five NoticeBean entries and passes them to NoticeAdapter for rv. It
 * keeps the same list so the click handler can read the tapped entry's status by position. Status
 * 1 opens SystemNoticeActivity, 2 opens CompletionAuditActivity and 3 opens
 * CompletedRemindActivity. Pull-to-refresh and load-more only close their indicators and write a
 * debug log line.
 */
package com.dalvolin.saajishi.modules.notice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.modules.notice.adapter.NoticeAdapter
import com.dalvolin.saajishi.modules.notice.bean.NoticeBean
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_notice_list.*

class NoticeListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, NoticeListActivity::class.java))
        }
    }

    // Log tag passed to LogUtil.d by the refresh and load-more handlers.
    private val tag: String = "NoticeListActivity"

    /**
     * 加载view
     */
    override fun initLayout() {
        setContentView(R.layout.activity_notice_list)
    }

    /**
     * 初始化view
     * @param savedInstanceState Bundle
     */
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("消息中心")
        initLeftButton(true, null)

        val noticeList = ArrayList<NoticeBean>()
        var bean = NoticeBean().apply {
            title = "系统通知"
            content = "最新消息最新消息"
            status = 1
            time = "2020.3.26"
        }
        noticeList.add(bean)
        bean = NoticeBean().apply {
            title = "补传照片"
            content = "最新消息最新消息最新消息最新消息最新消息最新消息"
            status = 2
            time = "2020.3.26"
        }
        noticeList.add(bean)
        bean = NoticeBean().apply {
            title = "完工提醒"
            content = "最新消息最新消息"
            status = 3
            time = "2020.3.26"
        }
        noticeList.add(bean)
        bean = NoticeBean().apply {
            title = "完工提醒"
            content = "最新消息最新消息"
            status = 3
            time = "2020.3.26"
        }
        noticeList.add(bean)
        bean = NoticeBean().apply {
            title = "完工提醒"
            content = "最新消息最新消息"
            status = 1
            time = "2020.3.26"
        }
        noticeList.add(bean)

        val adapter = NoticeAdapter(this, noticeList)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        rv.setEmptyView(empty)

        adapter.setOnItemClickListener { _, _, position ->
            when (noticeList[position].status) {
                1 -> {
                    SystemNoticeActivity.startActivity(this)
                }
                2 -> {
                    CompletionAuditActivity.startActivity(this)
                }
                3 -> {
                    CompletedRemindActivity.startActivity(this)
                }
            }
        }

        // Closes the indicator right away and only logs; the list is not reloaded.
        refreshLayout.setOnRefreshListener { _ ->
            refreshLayout.finishRefresh()
            LogUtil.d(tag, "下拉刷新")
        }

        refreshLayout.setOnLoadMoreListener { _ ->
            refreshLayout.finishLoadMore()
            LogUtil.d(tag, "加载更多")
        }

        // Starts a refresh when the screen opens, so the refresh listener runs and logs once each
        // time the screen starts.
        refreshLayout.autoRefresh()
    }
}
