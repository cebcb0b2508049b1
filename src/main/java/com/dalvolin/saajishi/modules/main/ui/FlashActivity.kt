/*
 * Launch screen that sends the user to the main screen or to the login screen, depending on a
 * stored login flag, and then closes itself.
 */
package com.dalvolin.saajishi.modules.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.modules.login.ui.LoginActivity
import com.dalvolin.saajishi.view.base.BaseActivity

class FlashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the task already holds other activities and the launcher's main intent started this
        // screen, it finishes, so tapping the icon returns to the running task instead of stacking
        // another launch screen.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_flash)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The flag defaults to false, so a missing entry leads to the login screen.
        if (SPUtil.getBoolean(MyApplication.getContext(), Constants.LOGIN_STATUS, false)) {
            login()
        } else {
            startActivity(LoginActivity::class.java, Bundle())
        }
        // Finishing after either start keeps this screen out of the back stack.
        finish()
    }

    /**
     * 登录成功跳转
     */
    private fun login() {
        startActivity(Intent(this@FlashActivity, MainActivity::class.java))
    }
}
