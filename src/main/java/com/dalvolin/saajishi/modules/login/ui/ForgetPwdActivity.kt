/*
 * Runs a two-step password reset: ask for an SMS code for a phone number, then set a new password.
 * The countdown view's click checks the phone, keeps it in mPhone and asks the injected presenter
 * to send the SMS. The bottom button first only checks that a code was typed and switches to the
 * password panel by setting isSetPwd; pressed again, it checks the passwords and sends phone, code
 * and password to the presenter. Results come back through onSuccess and are chosen by request
 * path. The presenter is set by the Dagger injection in initData, and both click handlers need it.
 */
package com.dalvolin.saajishi.modules.login.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerForgetPasswordActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule
import com.dalvolin.saajishi.modules.login.presenter.LoginOrPwdPresenter
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.widgets.CountDownTextView
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableTextInputEditText
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 忘记密码 <br></br>
 * 登录
 */

class ForgetPwdActivity : BaseActivity(), IView {

    //初始化layout资源
    public override fun initLayout() {
        setContentView(R.layout.activity_forget_password)
    }

    //初始化view资源
    public override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(true, null)

        setTitle("忘记密码")
        // The countdown is not started on click; it starts only once onSuccess confirms the SMS
        // was sent.
        findViewById<CountDownTextView>(R.id.tv_count_down)
                .setNormalText("获取验证码")
                .setCountDownText("重新获取 ", "s")
                .setCloseKeepCountDown(true)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The number is kept in mPhone because the reset request and the sent
                        // toast use it later. Editing the field after sending has no effect until
                        // SMS is requested again.
                        mPhone = findViewById<ClearableTextInputEditText>(R.id.tv_phone_number)
                                .text.toString().trim { it <= ' ' }
                        if (TextUtils.isEmpty(mPhone)) {
                            ToastUtils.showToastCenter("手机号码不能为空")
                            return
                        }
                        // An invalid number stops here without any request.
                        if (!StringUtils.judgePhoneNum(this@ForgetPwdActivity, mPhone)) {
                            return
                        }

                        presenter!!.sendSms(mPhone!!)
                    }
                })

        findViewById<Button>(R.id.bt_complete).text = "下一步"
        findViewById<Button>(R.id.bt_complete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val newPassword = findViewById<ClearableTextInputEditText>(R.id.et_pwd1)
                        .text.toString().trim { it <= ' ' }
                val password2 = findViewById<ClearableTextInputEditText>(R.id.et_pwd2)
                        .text.toString().trim { it <= ' ' }
                val smsCode = findViewById<ClearableTextInputEditText>(R.id.verification_code)
                        .text.toString().trim { it <= ' ' }
                // Step one only checks that the code is not empty. The code is sent to the server
                // later, together with the new password.
                if (!isSetPwd) {

                    if (TextUtils.isEmpty(smsCode)) {
                        hideProgress()
                        ToastUtils.showToastCenter("验证码不能为空")
                        return
                    }
                    // Clears both password fields so step two always starts empty.
                    findViewById<ClearableTextInputEditText>(R.id.et_pwd1).setText(null)
                    findViewById<ClearableTextInputEditText>(R.id.et_pwd2).setText(null)
                    isSetPwd = true
                    findViewById<LinearLayout>(R.id.ll_get_verification_code).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_set_pwd).visibility = View.VISIBLE
                    setTitle("设置新密码")
                    findViewById<Button>(R.id.bt_complete).text = "完成"


                } else {
                    if (TextUtils.isEmpty(newPassword)) {
                        hideProgress()
                        ToastUtils.showToastCenter("新密码不能为空")
                        return
                    }
                    if (TextUtils.isEmpty(password2)) {
                        hideProgress()
                        ToastUtils.showToastCenter("新密码不能为空")
                        return
                    }
                    // Both values are trimmed first, so " abc" and "abc" count as equal.
                    if (newPassword != password2) {
                        hideProgress()
                        ToastUtils.showToastCenter("两次密码输入不一致")
                        return
                    }
                    // password2 equals newPassword at this point, so either could be sent.
                    presenter!!.resetPassword(mPhone, smsCode, password2)
                }
            }
        })
    }

    //初始化 数据
    public override fun initData() {
        DaggerForgetPasswordActivityComponent.builder()
                .loginActivityModule(LoginActivityModule(this))
                .build()
                .initForgetPwdActivity(this)
    }

    /**
     * false means the code step is shown and true means the password step. It is set by the first
     * button press and cleared when a reset fails.
     */
    private var isSetPwd = false

    /**
     * Set only by the SMS click handler, after the emptiness and format checks pass.
     */
    private var mPhone: String? = null

    /**
     * Any path other than the two handled below is ignored.
     */
    override fun onSuccess(status: Int, msg: String?, data: Any?, url: String?) {
        when (url) {
            "/user/send-sms" -> {
                //验证码发送成功
                findViewById<CountDownTextView>(R.id.tv_count_down).startCountDown(30L)
                // Takes the last four characters of the stored number, so "13812345678" gives
                // "5678".
                var phone = mPhone!!.substring(mPhone!!.length - 4)
                ToastUtils.showToastCenter(
                        "已发送至尾号$phone" + "，请及时查收")
            }
            "/user/reset-password" -> {
                // The result is read as a Boolean. On true, the login screen opens and this screen
                // closes.
                val success = data as Boolean
                if (success) {
                    LoginActivity.openLoginActivity()
                    LogUtil.d(TAG, "密码重置成功")
                    ToastUtils.showToastCenter("密码重置成功")
                    finish()
                } else {
                    // On false, the code is treated as expired and the screen goes back to step
                    // one so a new code can be requested. The typed code stays in its field.
                    isSetPwd = false

                    findViewById<LinearLayout>(R.id.ll_set_pwd).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_get_verification_code).visibility = View.VISIBLE
                    setTitle("忘记密码")
                    findViewById<Button>(R.id.bt_complete).text = "下一步"
                    LogUtil.d(TAG, "验证码失效了")
                    ToastUtils.showToastCenter("验证码失效，请重新获取")
                }
            }
            else -> {

            }
        }

    }

    //p层 必须要持有 v层实例对象
    @JvmField
    @Inject
    var presenter: LoginOrPwdPresenter? = null

    override fun onDestroy() {
        // The safe call means nothing happens here if injection never set the presenter.
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {

        private val TAG = "ForgetPasswordActivity"
    }
}
