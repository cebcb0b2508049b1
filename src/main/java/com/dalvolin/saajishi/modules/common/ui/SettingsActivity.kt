/*
 * A settings screen that ties its rows to actions: web pages, the app's permission settings,
 * offline maps, a whitelist helper, cache cleanup, a version check and a feedback-log upload.
 * initView makes this activity the click listener for each row, and initData injects the presenter
 * through Dagger and builds the whitelist helper, so onClick depends on both having run. A version
 * check passes through the permission library and then the presenter, and onSuccess picks the
 * update dialog or the up-to-date dialog. The log upload starts only after the feedback screen
 * returns, and onDestroy releases the presenter and the whitelist helper.
 */
package com.dalvolin.saajishi.modules.common.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.maps.offlinemap.OfflineMapActivity
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.core.utils.AppUtil
import com.dalvolin.saajishi.core.utils.CleanCacheUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerSettingsActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.SettingsActivityModule
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.common.presenter.SettingsPresenter
import com.dalvolin.saajishi.modules.login.bean.AppVersionInfo
import com.dalvolin.saajishi.tools.WhiteListUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.log.storage.StorageType
import com.dalvolin.saajishi.tools.log.storage.StorageUtil
import com.dalvolin.saajishi.tools.oss.api.OssLogUploadApi
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.CustomerFeedbackDialog
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.dialog.DownloadApkDialog
import java.io.File
import java.text.MessageFormat
import javax.inject.Inject

/**
 * @desc :设置页面
 */
class SettingsActivity : BaseActivity(), IView, View.OnClickListener {
    /**
     * Filled by the Dagger component in initData and null until then, so the ?. calls on it do
     * nothing before injection.
     */
    @JvmField
    @Inject
    var presenter: SettingsPresenter? = null

    /**
     * Created in initData, used by the whitelist row and released in onDestroy.
     */
    private var mWhiteListUtils: WhiteListUtils? = null

    override fun initLayout() {
        setContentView(R.layout.activity_settings)
    }

    /**
     * Each clickable row sends its clicks to onClick on this activity, so a row added to the
     * layout needs a line here and a branch in onClick.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(true, null)
        setTitle("设置")
        findViewById<RelativeLayout>(R.id.rl_upload_log).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_user_privacy).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_setting_cache_size).setOnClickListener(this)
        findViewById<Button>(R.id.bt_logout).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_about).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_setting_permissions).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_white_list_setting).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_version_updete).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_service_providers).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_setting_permissions_guide).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_offline_map).setOnClickListener(this)
    }

    /**
     * Injection must come before any use of the presenter. The label is built from the installed
     * version name, so a version name of 3.2.1 shows as (当前版本v3.2.1).
     */
    override fun initData() {
        DaggerSettingsActivityComponent.builder().settingsActivityModule(SettingsActivityModule(this))
            .build().`in`(this)
        val version = AppUtil.getVersionName()
        findViewById<TextView>(R.id.tv_version).text = MessageFormat.format("(当前版本v{0})", version)
        // The null check keeps a single helper instance if initData runs more than once.
        if (mWhiteListUtils == null) {
            mWhiteListUtils = WhiteListUtils()
        }
    }

    /**
     * view is nullable, so a null view matches no branch and nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_user_privacy -> WebViewActivity.startActivity(this, "Acme救援用户协议", "http://ssr.acme.example/#/AppMsg")
            R.id.rl_setting_cache_size -> onCleanCache()
            R.id.rl_setting_permissions -> AppUtil.toSelfSetting(this)        //权限设置
            R.id.rl_white_list_setting -> mWhiteListUtils?.whiteListMatters(this, this)   //白名单
            R.id.rl_version_updete -> { //版本更新
                // Android 10 (API 29) and later ask for ACCESS_MEDIA_LOCATION, and earlier
                // versions ask for WRITE_EXTERNAL_STORAGE. In both cases a grant starts the
                // version check, and a denial only opens the app's system settings page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SoulPermission.getInstance().checkAndRequestPermission(android.Manifest.permission.ACCESS_MEDIA_LOCATION,
                        object : CheckRequestPermissionListener {
                            override fun onPermissionOk(permission: Permission) {
                                onDownload()
                            }

                            override fun onPermissionDenied(permission: Permission) {
                                SoulPermission.getInstance().goApplicationSettings()
                            }
                        })
                } else {
                    SoulPermission.getInstance().checkAndRequestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        object : CheckRequestPermissionListener {
                            override fun onPermissionOk(permission: Permission) {
                                onDownload()
                            }

                            override fun onPermissionDenied(permission: Permission) {
                                SoulPermission.getInstance().goApplicationSettings()
                            }
                        })
                }


            }
            R.id.rl_setting_permissions_guide -> {
                WebViewActivity.startActivity(this, "权限设置指南", "file:///android_asset/web/index.html")
            }
            R.id.rl_upload_log -> {
                // The storage permission guards the feedback screen. That screen opens for a
                // result with request code 100, and onActivityResult is what starts the actual
                // upload.
                SoulPermission.getInstance().checkAndRequestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    object : CheckRequestPermissionListener {
                        override fun onPermissionOk(permission: Permission) {
                            val intent = Intent(this@SettingsActivity, CustomerFeedbackDialog::class.java)
                            startActivityForResult(intent, 100)

                        }

                        override fun onPermissionDenied(permission: Permission) {
                            SoulPermission.getInstance().goApplicationSettings()
                        }
                    })
            }
            R.id.rl_offline_map -> {
                startActivity(Intent(this, OfflineMapActivity::class.java))
            }
        }
    }

    /**
     * 日志上传
     */
    private fun onLogUpload() {
        // The progress dialog appears before the file is checked, and touching outside it does not
        // dismiss it.
        showProgress()
        setProgressContent("正在上传反馈日志")
        setProgressCanceledOnTouchOutside(false)
        // The path joins the log directory with the file name that StringUtils builds from its
        // argument. Nothing is uploaded when that file does not exist.
        val path = StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) + StringUtils.getLogFileName("SAA")
        LogUtil.i("SettingsActivity", "logFile: $path")
        val file = File(path)
        if (file.exists()) {
            LogUtil.i("SettingsActivity", "logFile: true")
            // The success and failure callbacks put their UI work inside runOnUiThread, which runs
            // it on the main thread no matter which thread the upload API calls back on.
            OssLogUploadApi(object : OssLogUploadApi.LogUploadListener {
                override fun onLogUploadSuccess() {
                    runOnUiThread {
                        hideProgress()
                        ToastUtils.showToastCenter("反馈成功")
                    }
                }

                override fun onLogUploadFailure() {
                    runOnUiThread {
                        hideProgress()
                        ToastUtils.showToastCenter("反馈失败，请重新反馈")
                    }
                }

                override fun onLogUploadProgress() {
                    hideProgress()
                }
            }, path)
        } else {
            LogUtil.d("SettingsActivity", "日志不存在")
            hideLoading()

        }
    }


    /**
     * 清理缓存弹窗
     */
    private fun onCleanCache() {
        // The confirm button runs the cleanup, and the cancel callback does nothing.
        DialogUtil("取消", "确定")
            .showDialog(this, "清理缓存", "清理缓存能解决任务执行中的各种问题", false, true,
                { view ->
                    try {
                        CurrentTaskDaoOpe.deleteAllData()
                        ImageTemplateDaoOpe.deleteAllData()
                        OrderTaskInfoDaoOpe.deleteAllData()
                        val audioPath = StorageUtil.getDirectoryByDirType(StorageType.TYPE_AUDIO)
                        val imagePath = StorageUtil.getDirectoryByDirType(StorageType.TYPE_IMAGE)
                        val logPath = StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG)
                        // A directory whose path is empty is skipped and never turned into a File.
                        if (!TextUtils.isEmpty(audioPath)) StringUtils.delFile(File(audioPath))
                        if (!TextUtils.isEmpty(imagePath)) StringUtils.delFile(File(imagePath))
                        if (!TextUtils.isEmpty(logPath)) StringUtils.delFile(File(logPath))
                        // The toast shows the total cache size that CleanCacheUtil reports after
                        // the deletion, not the amount that was removed.
                        ToastUtils.showToast(CleanCacheUtil.getTotalCacheSize(MyApplication.getContext()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { view -> }
            )
    }

    /**
     * 检查版本更新
     */
    private fun onDownload() {
        // Starts the check through the presenter, and does nothing while presenter is null.
        presenter?.CheckVersion()
    }


    /**
     * Only responses whose url equals the version-check address are handled, and any other url or
     * a null obj is ignored. obj is cast to AppVersionInfo without a check, so an object of
     * another type here throws ClassCastException.
     */
    override fun onSuccess(status: Int, msg: String?, obj: Any?, url: String?) {
        if ("http://version.example/admin/Api/Version/checkVersion".equals(url)) {
            obj?.let { it ->
                val appVersion: AppVersionInfo = it as AppVersionInfo
                val downUrl = appVersion.getDown_url()
                val version = appVersion.getVersion()
                val isForcedUpdate = appVersion.isForcedUpdate
                val describe = appVersion.getDescribe()
                // Times are compared in whole seconds since the epoch. With release_time 1000 and
                // now 1001 the dialogs below can appear, while a release time in the future or a
                // blank version shows nothing.
                val release_time = appVersion.getRelease_time().toInt()
                val nowTime = (System.currentTimeMillis() / 1000).toInt()
                if (nowTime > release_time) {
                    //当前时间大于版本发布时间
                    if (!TextUtils.isEmpty(version)) {
                        // The server version is trimmed of leading and trailing characters at or
                        // below a space. Any mismatch counts as an update, not only a higher
                        // version: ' 2.0.9 ' trims to 2.0.9, differs from a local 2.1.0 and still
                        // opens the update dialog. A matching version shows the up-to-date dialog
                        // with the release notes.
                        if (AppUtil.getVersionName() != version.trim { it <= ' ' }) {
                            //有新的版本
                            onVersionUpdate(downUrl, version, isForcedUpdate, describe)
                        } else {
                            //已经是最新版了
                            DialogUtil("", "关闭")
                                .showDialog(this, isForcedUpdate,
                                    "已经是最新版本", describe,
                                    { view -> },
                                    { view -> })
                        }

                    }
                }
            }
        }
    }

    /**
     * app更新弹窗
     */
    private fun onVersionUpdate(downUrl: String, version: String, isForcedUpdate: Boolean, releaseNote: String) {
        // isForcedUpdate goes straight to DialogUtil. The download button opens DownloadApkDialog
        // with the version and url, or only shows a toast when the url is empty, and the later
        // button does nothing.
        DialogUtil("稍后再说", "立即下载")
            .showDialog(this, isForcedUpdate, "版本更新", releaseNote,
                { view: View? ->
                    if (TextUtils.isEmpty(downUrl)) {
                        ToastUtils.showToastCenter("未找到APP下载地址")
                        return@showDialog
                    }
                    DownloadApkDialog.startActivity(this, version, downUrl)
                },
                { view: View? -> })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The upload starts only when the returned result code is 100, and any exception thrown
        // while starting it is caught and printed.
        if (resultCode == 100) {
            try {
                onLogUpload()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The presenter and the whitelist helper are released before super.onDestroy.
     */
    override fun onDestroy() {
        presenter?.detachView()
        mWhiteListUtils?.onDestroy()
        super.onDestroy()
    }


}
