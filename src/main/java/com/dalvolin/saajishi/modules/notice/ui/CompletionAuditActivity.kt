/*
 * Shows the completion audit screen, a titled page with a back button and a vertically scrolling
 * list of notices. initView builds five NoticeBean entries in place and passes them to
 * CompletionAuditAdapter, which draws them in rv. The layout's empty view is registered with rv.
 * The pull-down and load-more handlers only close their indicators, so the list stays as built.
 * The screen is opened through the companion's startActivity, which sends no extras.
 */
package com.dalvolin.saajishi.modules.notice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.modules.notice.adapter.CompletionAuditAdapter
import com.dalvolin.saajishi.modules.notice.bean.NoticeBean
import com.dalvolin.saajishi.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_completion_audit.*

class CompletionAuditActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CompletionAuditActivity::class.java))
        }
    }

    /**
     * 加载view
     */
    override fun initLayout() {
        setContentView(R.layout.activity_completion_audit)
    }

    /**
     * 初始化view
     * @param savedInstanceState Bundle
     */
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("完工审核")
        initLeftButton(true, null)
        val noticeList = ArrayList<NoticeBean>()
        // Each apply creates a new NoticeBean, so reassigning noticeBean below leaves objects
        // already added to the list untouched. Fields left unset here, such as orderNo and time,
        // keep NoticeBean's own defaults.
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
            orderNo = "45654654564"
            url = "https://files.example/test/2020/03/25/" +
                    "Image/sample.jpg"
        }
        noticeList.add(noticeBean)
        noticeBean = NoticeBean().apply {
            title = "完工提醒"
            content = "最新消息最新消息"
            status = 3
            orderNo = "45654654564"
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
            orderNo = "45654654564"
            time = "2020.3.26"
        }
        noticeList.add(noticeBean)
        noticeBean = NoticeBean().apply {
            title = "完工提醒"
            content = "最新消息最新消息"
            status = 1
            url = "https://files.example/test/2020/03/25/" +
                    "Image/sample.jpg"
            time = "2020.3.26"
            orderNo = "45654654564"
        }
        noticeList.add(noticeBean)

        val adapter = CompletionAuditAdapter(this, noticeList)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        rv.setEmptyView(empty)

        // Both listeners end their animation at once and load nothing, so neither a pull nor a
        // scroll to the end changes the five entries.
        refreshLayout.setOnRefreshListener { _ ->
            refreshLayout.finishRefresh()
        }

        refreshLayout.setOnLoadMoreListener { _ ->
            refreshLayout.finishLoadMore()
        }

        // Starts a refresh when the screen opens; the listener above closes it again straight
        // away.
        refreshLayout.autoRefresh()
    }

}
