/*
 * Shows the phone-and-password login screen. It prefills saved values, checks the input and the
 * agreement checkbox, then hands the login to the injected presenter, whose results come back
 * through onSuccess keyed by a type string. initData builds the Dagger component before it calls
 * the presenter, and every presenter call uses a safe call, so nothing happens while it is null. A
 * successful login wipes three local tables when the phone differs from the one saved before,
 * caches the user info, sets the login flag and opens the main screen. The version-check result
 * may raise an update dialog.
 */
package com.dalvolin.saajishi.modules.login.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.core.constants.Constant
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.utils.AppUtil
import com.dalvolin.saajishi.core.utils.CheckPermissionUtils
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerLoginActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.common.ui.WebViewActivity
import com.dalvolin.saajishi.modules.login.bean.AppVersionInfo
import com.dalvolin.saajishi.modules.login.bean.UserLoginInfo
import com.dalvolin.saajishi.modules.login.presenter.LoginOrPwdPresenter
import com.dalvolin.saajishi.modules.main.ui.MainActivity
import com.dalvolin.saajishi.tools.cache.ACache
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.dialog.DownloadApkDialog
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableEditText
import kotlinx.android.synthetic.main.activity_login.*
import java.io.Serializable
import javax.inject.Inject

class LoginActivity : BaseActivity(), IView {

    //手机号码
    private var mPhone: String? = null
    //密码
    private var mPassword: String? = null
    //上一个登陆的手机号
    private var mLastPhone: String? = null
    //是否显示密码
    private var isShowPwd = false

    /**
     * Filled by loginActivityComponent.initLoginActivity in initData. Before that it is null, and
     * each ?. call on it does nothing.
     */
    @Inject
    @JvmField
    var presenter: LoginOrPwdPresenter? = null
    override fun initLayout() {
        setContentView(R.layout.activity_login)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("手机号登录")
        initLeftButton(false, null)

        // Both fields are prefilled from SPUtil under the Constants keys. The click handler reads
        // the same phone key again to fill mLastPhone.
        val name = SPUtil.getString(Constants.LOGIN_PHONE)
        val pwd = SPUtil.getString(Constants.LOGIN_PASSWORD)
        et_user.setText(name)
        et_pwd.setText(pwd)
        //清除用户名 清除密码
        et_user!!.setClearAllData(object : ClearableEditText.ClearAllDataListener {
            override fun onClearAllData() {
                et_pwd.setText(null)
            }
        })
        //禁止长按
        login_iv_head.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                return true
            }
        })

        //用户协议
        val protoText = "我已同意 《<font color='#5972F0'>Acme救援用户协议</font>》"
        // Html.fromHtml turns the font tag into styled text, so only the agreement title is
        // colored.
        txv_proto.setText(Html.fromHtml(protoText))
        txv_proto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                WebViewActivity.startActivity(this@LoginActivity, "Acme救援用户协议", "http://ssr.app.example/#/AppMsg")
            }
        })

        //点击显示或隐藏密码
        iv_show_hidden_pwd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The flag starts false, so the first tap shows the password. setShowHidePwd then
                // applies the icon and input type that match the new value.
                isShowPwd = !isShowPwd
                setShowHidePwd()
            }
        })

        //忘记密码
        tv_click_forgot_pwd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(ForgetPwdActivity::class.java, Bundle())
            }
        })

        //Login按钮
        bt_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The trim predicate strips spaces and control characters from both ends. A field
                // holding only spaces therefore counts as empty in checkUserInfo.
                mPhone = et_user.text!!.toString().trim { it <= ' ' }
                mPassword = et_pwd.text!!.toString().trim { it <= ' ' }
                // Checks run in this order: both fields non-empty, then phone format via
                // StringUtils.judgePhoneNum, then the checkbox; any failure returns before login.
                // Example: phone "  " and password "abc" trims to "" and "abc", so only the
                // empty-account toast shows.
                if (checkUserInfo(mPhone!!, mPassword!!)) {
                    if (!StringUtils.judgePhoneNum(this@LoginActivity, mPhone)) return
                    //判断是否同意协议
                    if (!checkBox.isChecked) {
                        //弹出toast提示
                        ToastUtils.showToast("请先阅读并同意用户服务协议")
                        return
                    }
                    //记录上一个登陆的手机号
                    mLastPhone = SPUtil.getString(Constants.LOGIN_PHONE)

                    //请求登录接口
                    presenter?.login(mPhone, mPassword)
                } else {
                    // The two checks are independent, so both toasts are queued when both fields
                    // are empty.
                    if (TextUtils.isEmpty(mPhone)) {
                        Toast.makeText(this@LoginActivity, "账户不能为空", Toast.LENGTH_SHORT).show()
                    }
                    if (TextUtils.isEmpty(mPassword)) {
                        Toast.makeText(this@LoginActivity, "密码不能为空", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })


        //根据是否同意协议修改登录按钮背景
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Only the background changes; the button stays clickable, and the click handler
                // enforces the checkbox itself.
                if (isChecked) {
                    bt_login.setBackground(ContextCompat.getDrawable(this@LoginActivity, R.drawable.border_bg_button_f08250_5))
                } else {
                    bt_login.setBackground(ContextCompat.getDrawable(this@LoginActivity, R.drawable.boder_bg_button_b8b8b8_5))
                }
            }
        })
    }

    override fun initData() {
        //注入依赖
        val loginActivityComponent = DaggerLoginActivityComponent.builder()
                .loginActivityModule(LoginActivityModule(this))
                .build()
        // Injection must come before presenter?.CheckVersion() below; otherwise presenter is null
        // and the version check is skipped without notice.
        loginActivityComponent.initLoginActivity(this)

        //获取权限
        requestPermissions()
        //登录之前的初始状态设置为false
        SPUtil.putBoolean(MyApplication.getContext(), Constants.LOGIN_STATUS, false)

        //从服务器获取版本号 对比
        presenter?.CheckVersion()

    }

    /**
     * 切换显示和隐藏密码状态
     */
    private fun setShowHidePwd() {
        // The icon and the input type switch together. The two hex values are passed straight to
        // setInputType as raw input-type flags.
        if(isShowPwd){
            iv_show_hidden_pwd.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_login_show_pwd));
            et_pwd.setInputType(0x00000091);
        }else{
            iv_show_hidden_pwd.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_login_hidden_pwd));
            et_pwd.setInputType(0x00000081);
        }
    }

    //检查用户信息
    private fun checkUserInfo(username: String, password: String): Boolean {
        // TextUtils.isEmpty is true for null or a zero-length string; the caller trims both values
        // first.
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)
    }


    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        // Results are dispatched on the type string. A null type or any unlisted type is ignored.
        if (type != null) {
            when (type) {
                "/user/login" -> {
                    LogUtil.d(TAG, "----LoginSuccess--")
                    //如果上一个登陆的人和这次不是同一个人要把数据清理了
                    if (mPhone != mLastPhone) {
                        CurrentTaskDaoOpe.deleteAllData()
                        //清理图片模板数据
                        ImageTemplateDaoOpe.deleteAllData()
                        //清理订单任务数据
                        OrderTaskInfoDaoOpe.deleteAllData()
                        LogUtil.i(TAG, "检测到当前用户登陆了其他账号")
                    }
                    // The cast throws ClassCastException if the presenter passes another type
                    // under this key.
                    val userLoginInfo: UserLoginInfo = o as UserLoginInfo
                    //登陆成功并且返回数据后将用户信息保存在本地
                    ACache.get(this).put(Constant.USER_LOGIN_DATA, userLoginInfo as Serializable)
                    //将登录状态设置为true
                    SPUtil.putBoolean(MyApplication.getContext(), Constants.LOGIN_STATUS, true)

                    MainActivity.startActivity(this);
                    finish();

                }
                "http://version.example/admin/Api/Version/checkVersion" -> {
                    val appVersionInfo: AppVersionInfo = o as AppVersionInfo
                    val apkDownloadUrl: String = appVersionInfo.getDown_url()
                    val version: String = appVersionInfo.getVersion()
                    val releaseTime: Int = appVersionInfo.getRelease_time()
                    // This is whole seconds since the epoch as an Int, the same unit it is
                    // compared against in release_time.
                    val currentTime = (System.currentTimeMillis() / 1000).toInt()

                    val isForcedUpdate = appVersionInfo.isForcedUpdate()
                    val describeInfo = appVersionInfo.getDescribe()
                    // An update is offered only when the current time is past the release time,
                    // the version is non-empty, and the trimmed version differs from
                    // AppUtil.getVersionName(). Any difference counts, higher or lower. Example:
                    // "1.2.0 " against "1.2.0" is equal after trimming, so no prompt. If the
                    // release time is still ahead, nothing is logged either.
                    if (currentTime > releaseTime)
                        if (!TextUtils.isEmpty(version)) {
                            if (AppUtil.getVersionName() != version.trim { it <= ' ' }) {
                                //提示更新APP
                                onVersionUpdate(apkDownloadUrl, version, isForcedUpdate, describeInfo)
                            } else {
                                LogUtil.d(TAG, "已经是最新版本")
                            }
                        } else {
                            LogUtil.d(TAG, "已经是最新版本")
                        }
                }
            }
        }
    }

    /**
     * 更新APP版本
     */
    private var mUpdateDialogUtil: DialogUtil? = null

    private fun onVersionUpdate(downUrl: String, downVersion: String, isForcedUpdate: Boolean, describeInfo: String) {
        // The dialog helper is created once and reused for later results; onDestroy dismisses it.
        if (mUpdateDialogUtil == null) {//取消按钮－立即下载
            mUpdateDialogUtil = DialogUtil("稍后再说", "立即下载")
        }
        // isForcedUpdate is passed through to DialogUtil. The first callback opens
        // DownloadApkDialog when a URL exists and otherwise shows a centered toast; the second
        // callback does nothing.
        mUpdateDialogUtil?.showDialog(this@LoginActivity, isForcedUpdate, "版本更新", describeInfo, DialogUtil.IDialogClick {
            // 下载APP
            if (!TextUtils.isEmpty(downUrl)) {
                DownloadApkDialog.startActivity(this@LoginActivity, downVersion, downUrl)
            } else {
                ToastUtils.showToastCenter("未找到APP下载地址")
            }
        }, DialogUtil.IDialogClick { })

    }

    private fun requestPermissions() {
        // From API 29, a fixed list of three location and media-location permissions is checked.
        // Below that, CheckPermissionUtils uses its own default list. Only the permissions it
        // returns are requested, with request code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10
            val permissions =
                    arrayOf(
                            Manifest.permission.ACCESS_MEDIA_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)

            //通过工具类判断权限是否全部拥有
            val mRefusePermissionList = CheckPermissionUtils.checkPermission(this, permissions)
            if (mRefusePermissionList.isEmpty()) {
                LogUtil.d(TAG, "Android 10  权限-  RequestPermissionsSuccess--")
            } else {
                ActivityCompat.requestPermissions(this, mRefusePermissionList, 100)
            }
        } else {
            //Android 10 以下
            //通过工具类判断权限是否全部拥有
            val mRefusePermissionList = CheckPermissionUtils.checkPermission(this)
            if (mRefusePermissionList.isEmpty()) {
                LogUtil.d(TAG, "--AllRequestPermissionsSuccess--")
            } else {
                ActivityCompat.requestPermissions(this, mRefusePermissionList, 100)
            }
        }
    }


    // 防止“登录”界面的返回键进入上一页面
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed, so this screen cannot be left with back. All other keys go to
        // the base class.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {

        // The presenter's view link is released and any update dialog is closed before the base
        // class is destroyed.
        presenter?.detachView()
        mUpdateDialogUtil?.dismiss()
        LogUtil.d(TAG, "--onDestroy--")
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LoginActivity"
        @JvmStatic
        fun openLoginActivity() {
            val mContext = MyApplication.getContext()
            val intent = Intent(mContext, LoginActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }

    }

}
