/*
 * Shows a static completion-reminder screen with the title "完工提醒" and a left back button, using
 * the base activity's layout and view setup hooks. A static helper starts it without any extras.
 */
package com.dalvolin.saajishi.modules.notice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.view.base.BaseActivity

class CompletedRemindActivity : BaseActivity() {
    override fun initLayout() {
        setContentView(R.layout.activity_completed_remind)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("完工提醒")
        initLeftButton(true, null)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CompletedRemindActivity::class.java))
        }
    }
}
