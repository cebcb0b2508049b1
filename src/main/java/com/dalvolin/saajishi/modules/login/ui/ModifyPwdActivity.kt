/*
 * Lets the user reset a password with an SMS code sent to the phone number stored at login.
 * initData injects the presenter through the Dagger component and reads the phone from SPUtil.
 * Both click handlers use these two fields. The countdown button asks the presenter to send an
 * SMS, and the confirm button checks the three fields and asks for a reset. Both replies come back
 * through onSuccess, chosen by the request path in type. The presenter is detached in onDestroy.
 */
package com.dalvolin.saajishi.modules.login.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerModifyActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule
import com.dalvolin.saajishi.modules.login.presenter.LoginOrPwdPresenter
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.widgets.CountDownTextView
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableTextInputEditText

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * 功能：修改密码
 */
class ModifyPwdActivity : BaseActivity(), IView {
    @Inject
    @JvmField
    var presenter: LoginOrPwdPresenter? = null
    /**
     * Read from Constants.LOGIN_PHONE. It may be null or empty if nothing was stored; only the
     * send-SMS click checks it.
     */
    private var mPhone: String? = null

    override fun initData() {
        super.initData()
        //注入依赖
        DaggerModifyActivityComponent
            .builder()
            .loginActivityModule(LoginActivityModule(this))
            .build()
            .`in`(this)

        mPhone = SPUtil.getString(Constants.LOGIN_PHONE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(true, null)
        setTitle("手机验证")
        // count() looks up tv_count_down, so the content view must already be set when it runs.
        count()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_change_password)
    }

    /**
     * The checks run in order: code, then both passwords present, then equal. The first failure
     * shows its message and returns, so no request is sent. Only when all pass is progress shown
     * and the reset requested.
     */
    @OnClick(R.id.confirm_modify)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.confirm_modify -> {
                // trim { it <= ' ' } strips leading and trailing characters up to the space code,
                // including tabs and newlines, so "  1234\n" becomes "1234".
                val verificationCode: String =
                    (findViewById<View>(R.id.verification_code) as ClearableTextInputEditText).text.toString()
                        .trim { it <= ' ' }
                val pwd1 = (findViewById<View>(R.id.et_pwd1) as ClearableTextInputEditText).text.toString()
                    .trim { it <= ' ' }
                val pwd2 = (findViewById<View>(R.id.et_pwd2) as ClearableTextInputEditText).text.toString()
                    .trim { it <= ' ' }

                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showToastCenter("验证码不能为空")
                    return
                }
                if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
                    ToastUtils.showToastCenter("密码不能为空")
                    return
                }
                if (pwd1 != pwd2) {
                    ToastUtils.showToastCenter("两次密码输入不一致")
                    return
                }
                showProgress()
                // pwd2 equals pwd1 here because of the check above.
                presenter!!.resetPassword(mPhone, verificationCode, pwd2)
            }
        }
    }

    /**
     * Sets the idle text, the countdown prefix and "s" suffix, a seconds unit and a button that
     * cannot be clicked while counting. The countdown is not started here; onSuccess starts it
     * only after a send-sms reply.
     */
    private fun count() {
        val countDownTextView = findViewById<CountDownTextView>(R.id.tv_count_down)
        countDownTextView
            .setNormalText("获取验证码")
            .setCountDownText("重新获取 ", "s")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // First matching branch wins: an empty phone shows a toast, a number accepted
                    // by judgePhoneNum triggers sendSms, and anything else only hides progress.
                    when {
                        TextUtils.isEmpty(mPhone) -> {
                            ToastUtils.showToastCenter("手机号码不能为空")
                            hideProgress()
                            return
                        }
                        StringUtils.judgePhoneNum(
                            this@ModifyPwdActivity,
                            mPhone
                        ) -> {
                            presenter!!.sendSms(mPhone)
                        }
                        else -> hideProgress()
                    }
                }
            })

    }

    /**
     * type is compared to fixed request paths, and any other value is ignored.
     */
    override fun onSuccess(status: Int, msg: String?, data: Any?, type: String?) {
        when (type) {
            "/user/send-sms" -> {
                val countDownTextView = findViewById<CountDownTextView>(R.id.tv_count_down)
                countDownTextView.startCountDown(30)
                // Keeps the last four characters, e.g. "13800001234" gives "1234". A phone shorter
                // than four characters makes substring throw.
                val number: String = mPhone!!.substring(mPhone!!.length - 4)
                ToastUtils.showToastCenter("已发送至尾号" + number + "，请及时查收")
            }
            "/user/reset-password" -> {
                // Throws if data is null or not a Boolean.
                val isSuccess = data as Boolean
                if (isSuccess) {
                    LogUtil.d(TAG, "resetPasswordSuccess")
                    // Login is opened before finish(). A false result keeps this screen open so a
                    // new code can be requested.
                    LoginActivity.openLoginActivity()
                    ToastUtils.showToastCenter("密码修改成功")
                    finish()
                } else {
                    LogUtil.d(TAG, "验证码失效")
                    ToastUtils.showToastCenter("验证码已失效,请重新发送")
                }
            }
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling back into this view. ?.
        // skips the call if injection never ran.
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        private const val TAG: String = "ModifyPasswordActivity"
    }
}
