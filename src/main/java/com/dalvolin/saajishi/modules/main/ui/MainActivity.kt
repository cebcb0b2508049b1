/*
 * Main screen for drivers and administrators: it builds one or two task pages depending on the
 * saved role, shows the vehicle's work status in the title bar and side-menu header, and routes
 * side-menu taps to other screens. In initData the Dagger component fills presenter, EventBus is
 * registered and car info is requested. The presenter answers through the MainContract.View
 * callbacks, chiefly getLoginCarInfoSuccess, which stores mLoginCarInfo, writes car values to
 * SPUtil and redraws the status views. HomeMessageEvent posts arrive on the main thread and
 * trigger alias retries, badge updates, reloads, logout and dialogs. onDestroy undoes what
 * initData and the event handling started: service, location, receiver, EventBus, handler and the
 * floating window.
 */
package com.dalvolin.saajishi.modules.main.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import com.amap.api.location.AMapLocation
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.m7.imkfsdk.InitChat
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.eventbus.AdminNewOrderEvent
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent
import com.dalvolin.saajishi.core.eventbus.NetworkChangeEvent
import com.dalvolin.saajishi.core.utils.CheckGpsUtil
import com.dalvolin.saajishi.core.utils.CheckNotificationUtil
import com.dalvolin.saajishi.core.utils.CheckPermissionUtils
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.NavigationUtils
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerMainActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.MainActivityModule
import com.dalvolin.saajishi.greendao.bean.dbAppConfig
import com.dalvolin.saajishi.greendao.db.AppConfigDaoOpe
import com.dalvolin.saajishi.modules.car.ui.UpdateCarNoActivity
import com.dalvolin.saajishi.modules.common.ui.SettingsActivity
import com.dalvolin.saajishi.modules.details.ui.HistoryOrderActivity
import com.dalvolin.saajishi.modules.login.ui.LoginActivity
import com.dalvolin.saajishi.modules.login.ui.ModifyPwdActivity
import com.dalvolin.saajishi.modules.main.bean.LoginCarInfo
import com.dalvolin.saajishi.modules.main.contract.MainContract
import com.dalvolin.saajishi.modules.main.presenter.MainPresenter
import com.dalvolin.saajishi.modules.notice.ui.NoticeListActivity
import com.dalvolin.saajishi.modules.register.ui.AddOilFeeRecordActivity
import com.dalvolin.saajishi.modules.register.ui.MonthlyAccountActivity
import com.dalvolin.saajishi.modules.register.ui.RegisterCarMileageActivity
import com.dalvolin.saajishi.receiver.JPushNotification
import com.dalvolin.saajishi.receiver.NetworkChangeReceiver
import com.dalvolin.saajishi.service.MyService
import com.dalvolin.saajishi.tools.WhiteListUtils
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils
import com.dalvolin.saajishi.tools.location.GPSLocationService
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils
import com.dalvolin.saajishi.view.adapter.VPFragmentAdapter
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.ArrivalDialog
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.dialog.VehicleBindingDialog
import com.dalvolin.saajishi.view.dialog.WarningDialog
import com.dalvolin.saajishi.view.widgets.BadgeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Implements MainContract.View, so MainPresenter reports results back through
 * updateCarWorkStatusSuccess, getLoginCarInfoSuccess, logoutSuccess and getMileageStatusSuccess.
 */
class MainActivity : BaseActivity(), IView, MainContract.View {
    /**
     * Side-menu header text that shows the car number only while workStatus is 2; statuses 1 and 3
     * clear it.
     */
    private var tvCarNo: TextView? = null
    private var ivRightView: ImageView? = null
    private var badgeView: BadgeView? = null
    /**
     * Chooses the status code sent by the binding dialog's second button: true sends "2", false
     * sends "3". It starts false, so before the first car-info response the button sends "3";
     * getLoginCarInfoSuccess sets it true for statuses 1 and 3 and false for 2.
     */
    private var isVehicleBinding = false // true 表示车辆未出车或收车中

    /**
     * Stays null until initData runs the Dagger component; every call goes through ?., so a call
     * made earlier does nothing.
     */
    @JvmField
    @Inject
    var presenter: MainPresenter? = null
    /**
     * Created on first need in checkPermission and reused after that.
     */
    var dialogUtil: DialogUtil? = null  //弹窗类
    private var warningDialogUtil: DialogUtil? = null  //弹窗类
    /**
     * Reused for every checkGps call, including those triggered by event 12.
     */
    private var gpsDialogUtil: DialogUtil? = null  //弹窗类
    /**
     * Latest result from getLoginCarInfoSuccess, null until the first response; the binding dialog
     * and the cost-statistics menu item both read it.
     */
    private var mLoginCarInfo: LoginCarInfo? = null                   // 首页车辆信息数据对象
    private var mVehicleBindingDialog: VehicleBindingDialog? = null   // 车辆上下线弹窗
    private var mNetworkChangeReceiver: NetworkChangeReceiver? = null // 网络状态监听
    private var mWhiteListUtils: WhiteListUtils? = null  //保活Service白名单

    companion object {
        private const val TAG = "MainActivity"

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_main)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Only made visible here; getLoginCarInfoSuccess swaps its image between the online and
        // offline icons.
        val ivOffLn = findViewById<ImageView>(R.id.iv_car_offline_online)
        ivOffLn.visibility = View.VISIBLE

        // 获取菜单中的控件引用
        findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.civ_head)
        // Header view 0 is the navigation header; the user name is filled in further down from
        // saved login data.
        val tvUserName = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<TextView>(R.id.tv_user_name)
        tvCarNo = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById(R.id.tv_car_no)

        // 显示通知图片view
        ivRightView = initRightButton(false)
        ivRightView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                NoticeListActivity.startActivity(this@MainActivity)
            }
        })
        // 显示点击上线
        titleView?.setBackground(
                ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.bt_bg_border_gray
                )
            )
        // Placeholder title until car info arrives; getLoginCarInfoSuccess replaces text and
        // background according to workStatus.
        titleView?.setText(" 点击上线")
        titleView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 车辆上下线弹窗
                showVehicleBindingDialog()
            }
        })

        //显示角标,未读通知数
        if (badgeView == null) {
            // Created only once, so a second call to initView keeps the same badge.
            badgeView = BadgeView(this@MainActivity)
        }
        badgeView?.setTargetView(ivRightView)
        badgeView?.setBadgeMargin(5, 2, 2, 5)
        // The badge starts at zero, and counts of zero or more from event 3 change it.
        badgeView?.setTextView(0)

        // 退出登录
        findViewById<View>(R.id.ll_logged_out).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Playback stops as soon as the logout item is tapped, even if the user then
                // cancels the dialog.
                MusicPlayerUtils.getInstance().stopPlay() // 停止播音
                //关闭侧测滑动菜单
                if (findViewById<DrawerLayout>(R.id.drawer_layout) != null)
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                //show dialog
                WarningDialog("取消", "确定").showDialog(this@MainActivity, "提醒", "下线暂停", false, true,
                        object : WarningDialog.IDialogClick {
                            override fun onClick(view: View) {
                                // Only the confirm button asks the server to log out; the local
                                // cleanup runs later, in onLogout, when the presenter calls
                                // logoutSuccess.
                                presenter?.logout()
                            }
                        },
                        object : WarningDialog.IDialogClick {
                            override fun onClick(view: View) {

                            }
                        })
            }
        })
        // 初始化每个Fragment
        initFragments()

        // If no login data is saved, the header keeps whatever text the layout gives it.
        UserLoginDataUtils.getLoginData(MyApplication.getContext())?.let {
            tvUserName.text = it.staffName
        }
        // Both checks only show dialogs and return at once, so the rest of initView keeps running
        // while they are open.
        checkNotification()
        // The message is a parameter so event 12 can reuse this check with text carried by the
        // event.
        checkGps("您没有GPS权限，定位可能会失败，是否去\"设置\"选择高精确度定位")
        if (mWhiteListUtils == null) {
            mWhiteListUtils = WhiteListUtils()
        }
            // A stored 0 (also the default when the key is missing) means the prompt is still due.
            // The 1 is written only in the go-to-settings handler, so the prompt comes back on
            // every launch until that button is tapped.
            if (SPUtil.getInt("whiteList_code", 0) == 0) {       // 这个判断是判断值存不存在,如果存在就不用弹出了，不存在就弹出
                WarningDialog("", "点击去设置").showDialog(this@MainActivity, "提醒", "尊敬的师傅您好！为了保证救援任务正常进行，GPS定位信息准确回传。请为云途APP开启自启动。或通过app->设置->后台运行设置，找到救援APP开启",
                        false, false,
                        object : WarningDialog.IDialogClick {
                            override fun onClick(view: View) {
                                SPUtil.putInt("whiteList_code", 1)  // 把弹出过的写入进去
                                mWhiteListUtils?.whiteListMatters(this@MainActivity, this@MainActivity)
                            }
                        },
                        object : WarningDialog.IDialogClick {
                            override fun onClick(view: View) {

                            }
                        })
            }
        // Logs the push registration ID so a device can be matched to its push target.
        LogUtil.d(TAG, "registrationID: ${JPushInterface.getRegistrationID(this)}")
    }


    /**
     * Does nothing while CheckGpsUtil reports location as on; otherwise the confirm button opens
     * the system location settings screen.
     */
    private fun checkGps(content: String) {
        if (!CheckGpsUtil.isOPen(this@MainActivity)) {
            if (gpsDialogUtil == null)
                gpsDialogUtil = DialogUtil("取消", "去设置")
            gpsDialogUtil?.showDialog(
                this@MainActivity, "重要提示", content,
                object : DialogUtil.IDialogClick {
                    override fun onClick(view: View) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(intent, 0)
                    }
                },
                object : DialogUtil.IDialogClick {
                    override fun onClick(view: View) {
                    }
                })
        }
    }

    /**
     * Builds a new DialogUtil on each call rather than keeping one in a field.
     */
    private fun checkNotification() {
        if (!CheckNotificationUtil.isNotificationEnabled(this@MainActivity)) {
            val dialogUtil = DialogUtil("取消", "去设置")
            dialogUtil.showDialog(
                this@MainActivity, "重要提示",
                "您没有开启通知权限，可能错过重要消息，是否去\"设置\"中开启权限",
                object : DialogUtil.IDialogClick {
                    override fun onClick(view: View) {
                        //跳转到通知页面
                        CheckNotificationUtil.gotoNotificationSetting(this@MainActivity)
                    }
                },
                object : DialogUtil.IDialogClick {
                    override fun onClick(view: View) {
                    }
                })
        }
    }

    /**
     * The receiver is built once and reused. Its listener does not act on the change here; it only
     * posts NetworkChangeEvent with 1 and the connected flag.
     */
    private fun initNetworkChangeReceiver() { // 监听网络是不是断开
        if (mNetworkChangeReceiver == null) {
            mNetworkChangeReceiver =
                NetworkChangeReceiver(object : NetworkChangeReceiver.NetworkChangeReceiverListener {
                    override fun onNetworkChangeReceiver(isConnected: Boolean) {
                        if (isConnected) {
                            // 当网络可用时的操作
                            LogUtil.d(TAG, "当前网络可用")
                            // 网络连接正常
                            EventBusUtils.post(NetworkChangeEvent(1, true))
                        } else {
                            // 当网络不可用时的操作
                            LogUtil.d(TAG, "当前网络不可用")
                            // 网络连接异常
                            EventBusUtils.post(NetworkChangeEvent(1, false))
                        }
                    }
                })
        }
        // Registered on every call; onDestroy unregisters the same instance.
        NetworkChangeReceiver.registerNetworkChangeReceiver(this@MainActivity, mNetworkChangeReceiver)
    }

    // 车辆上下线弹窗
    private fun showVehicleBindingDialog() {
        // Kept in a field so getLoginCarInfoSuccess can later update the dialog's text views.
        if (mVehicleBindingDialog == null) {
            mVehicleBindingDialog = VehicleBindingDialog()
        }
        // Receives mLoginCarInfo as it stands, which is null before the first car-info response.
        mVehicleBindingDialog?.showDialog(mLoginCarInfo, this@MainActivity, object : VehicleBindingDialog.IDialogClick {
            override fun onClick(view: View) {
                // The "carNo" extra is always present: it holds the car number when one exists,
                // and an empty string when the car info, the car or its number is missing.
                val mCarInfoBean = mLoginCarInfo?.carInfo
                val intent = Intent(this@MainActivity, UpdateCarNoActivity::class.java)
                val bundle = Bundle()
                mCarInfoBean?.let {
                    val carNo = it.carNo
                    if (!TextUtils.isEmpty(carNo)) {
                        bundle.putString("carNo", carNo)
                    } else {
                        bundle.putString("carNo", "")
                    }
                } ?: run {
                    bundle.putString("carNo", "")
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }, object : VehicleBindingDialog.IDialogClick {
            override fun onClick(view: View) {
                // After the presenter succeeds, updateCarWorkStatusSuccess reloads car info, and
                // that response resets this flag for the next tap.
                if (isVehicleBinding) {
                    // 点击上线
                    presenter?.updateCarWorkStatus("2")
                } else {
                    // 点击下线
                    presenter?.updateCarWorkStatus("3")
                }
            }
        })
    }

    override fun initListener() {
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        //设置侧滑菜单的样式，去除滚动功能
        NavigationUtils.disableNavigationViewScrollbars(navigationView)

        //点击监听
        // 点击菜单按钮，滑出侧拉菜单
        val initMenuButton = initMenuButton(true)
        // Opens the drawer only when it is closed, so a second tap while it is open does nothing.
        initMenuButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //侧拉菜单未打开时才打开
                if (!findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                    if (findViewById<DrawerLayout>(R.id.drawer_layout) != null)
                        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                }
            }
        })

        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        // Tab titles come from the adapter labels; for drivers the tab bar is already hidden by
        // initFragments.
        tabLayout.setupWithViewPager(viewPager)

        // 接收选中事件监听
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Keeps the pager on the page of the selected tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val viewPager = findViewById<ViewPager>(R.id.viewpager)
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        //菜单栏根据用户角色显示列表
        navigationView.setItemIconTintList(null)
        // Items are hidden by position, not by id, so this relies on the menu having at least
        // seven items in a fixed order. Positions 4, 5 and 6 are hidden for every role; position 2
        // is also hidden when roleType is 2. Without saved login data nothing is hidden.
        val menu = navigationView.menu
        UserLoginDataUtils.getLoginData(MyApplication.getContext())?.let {
            if (2 == it.roleType) {
                //需隐藏的列表项
                menu.getItem(2).isVisible = false
                menu.getItem(4).isVisible = false
                menu.getItem(5).isVisible = false
                menu.getItem(6).isVisible = false
            } else {
                menu.getItem(4).isVisible = false
                menu.getItem(5).isVisible = false
                menu.getItem(6).isVisible = false
            }
        }

        //侧滑菜单点击监听事件
        navigationView.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            // The drawer closes before the item is handled. Returning true for every item,
            // including unknown ids, marks the item as selected.
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                if (findViewById<DrawerLayout>(R.id.drawer_layout) != null)
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                when (item.itemId) {
                    R.id.group_item_order -> { // 历史订单
                        val bundle = Bundle()
                        startActivity(HistoryOrderActivity::class.java, bundle)
                    }
                    R.id.group_item_settings -> { // 设置
                        val bundle = Bundle()
                        startActivity(SettingsActivity::class.java, bundle)
                    }
                    R.id.group_item_change_password -> { // 修改密码
                        val bundle = Bundle()
                        startActivity(ModifyPwdActivity::class.java, bundle)
                    }
                    R.id.group_item_cost_statistics -> { // 费用统计
                        // Needs both car info and a bound car (carInfo); a missing one of these
                        // shows the same toast.
                        if (mLoginCarInfo != null) {
                            if (mLoginCarInfo!!.carInfo != null) {
                                val bundle = Bundle()
                                startActivity(AddOilFeeRecordActivity::class.java, bundle)
                            } else {
                                ToastUtils.showToastCenter("请先绑定车辆")
                            }
                        } else {
                            ToastUtils.showToastCenter("请先绑定车辆")
                        }
                    }
                    R.id.group_item_monthly_account -> { // 月账
                        val bundle = Bundle()
                        startActivity(MonthlyAccountActivity::class.java, bundle)
                    }
                    R.id.group_item_bom_mileage_registration -> { // 月初里程登记
                        // Opens nothing directly: getMileageStatusSuccess decides between the
                        // registration screen and a notice.
                        presenter?.getMileageStatus()
                    }
                }
                return true
            }
        })
    }

    /**
     * Injection must come first, because the getLoginCarInfo call below is skipped while presenter
     * is still null.
     */
    override fun initData() {
        DaggerMainActivityComponent.builder()
            .mainActivityModule(
                MainActivityModule(
                this@MainActivity
                )
            )
            .build()
            .initMainActivity(this@MainActivity)
        // 注册EventBus
        EventBusUtils.register(this)
        LogUtil.d(TAG, "进入到首页")
        // 获取首页数据
        if (presenter != null) {
            presenter?.getLoginCarInfo()
        }
        // 监听网络变化的广播
        initNetworkChangeReceiver()
        // 设置推送的别名
        setJPushAliasAndTags()
        //启动地图定位应用
        startLocationService()

        //启动前台服务
        startForegroundService()
    }

    //检查申请权限
    private fun checkPermission() {
        // When the overlay permission is already granted the floating window is shown at once;
        // otherwise a one-button dialog leads to showAppFloat.
        if (PermissionUtils.checkPermission(this@MainActivity)) {
            showAppFloat()
        } else {
            if (dialogUtil == null)
                dialogUtil = DialogUtil("点击开启悬浮窗权限")
            dialogUtil?.showDialog(
                this@MainActivity,
                "提示",
                "为了方便您在应用切换到后台能能及时接收订单，建议您开启悬浮窗权限",
                object : DialogUtil.IDialogClick {
                    override fun onClick(view: View) {
                        showAppFloat()
                    }
                })
        }
    }

    //全局模块添加
    private fun showAppFloat() {
        // Shows the float_window layout through EasyFloat; onDestroy dismisses it again.
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setLayout(R.layout.float_window)
            .show()
    }

    // 启动前台服务
    private fun startForegroundService() {
        // Started with startService; onDestroy stops it with the same intent.
        val intent = Intent(this, MyService::class.java)
        startService(intent)
    }

    // 停止前台服务
    private fun stopForegroundService() {
        val intent = Intent(this, MyService::class.java)
        stopService(intent);
    }

    /**
     * 初始化Fragment
     */
    private fun initFragments() {
        // roleType stays 0 when no login data is saved, which falls into the driver branch. Roles
        // 0 and 1 get one page with the tab bar hidden, and role 2 gets two pages with tabs. Any
        // other value leaves both lists empty and the tab bar untouched.
        val fragments: MutableList<Fragment> = ArrayList()
        val labels: MutableList<String> = ArrayList()
        var roleType = 0
        UserLoginDataUtils.getLoginData(MyApplication.getContext())?.let {
            roleType = it.roleType
        }
        when (roleType) {
            0, 1 -> {  // 司机
                val tabBar = findViewById<TabLayout>(R.id.tab_layout)
                tabBar.visibility = View.GONE
                labels.add("执行任务")
                fragments.add(DriverFragment.newInstance())
            }
            2 -> { // 管理员
                val tabBar = findViewById<TabLayout>(R.id.tab_layout)
                tabBar.visibility = View.VISIBLE
                labels.add("派遣任务")
                labels.add("执行任务")
                fragments.add(ServiceFragment.newInstance())
                fragments.add(DriverFragment.newInstance())
            }
        }
        val pagerAdapter =
            VPFragmentAdapter(supportFragmentManager, fragments, labels)
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = pagerAdapter
        // 设置保留的页面数量
        viewPager.offscreenPageLimit = 2
        // 初始显示第一个页面0，false把页面切换动画关闭
        viewPager.setCurrentItem(0, false)
    }

    /**
     * On Android 10 and above, any missing permissions are requested with code 100 and
     * startLocation is called right away, without waiting for the user's answer. On older versions
     * location starts only after SoulPermission reports fine location as granted.
     */
    private fun startLocationService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //10.0以上
            val needRequestPermissionList = arrayOf( //Android 10 权限组增加了 ACCESS_MEDIA_LOCATION
                "android.permission.ACCESS_MEDIA_LOCATION",
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            // The result is used as the list still to request; an empty array means nothing needs
            // asking.
            val requestPermissionList = CheckPermissionUtils.checkPermission(this, needRequestPermissionList)
            if (requestPermissionList.isEmpty()) {
                LogUtil.d(TAG, "Android 10  权限-  RequestPermissionsSuccess--")
            } else { //手动申请 Android 10 需要的权限
                ActivityCompat.requestPermissions(this, requestPermissionList, 100)
            }
            GPSLocationService.getInstance().startLocation()
        } else {
            SoulPermission.getInstance()
                .checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, object : CheckRequestPermissionListener {
                        override fun onPermissionOk(permission: Permission) {

                            GPSLocationService.getInstance().startLocation()
                        }

                        override fun onPermissionDenied(permission: Permission) {
                            // When a rationale can still be shown, only a toast appears; otherwise
                            // the app settings page opens so the user can grant location by hand.
                            if (permission.shouldRationale()) {
                                ToastUtils.showToastCenter("请检查定位开关是否开启或权限设否打开")
                            } else { //如果是真的被禁止了。请求跳转到设置手动开启
                                SoulPermission.getInstance().goApplicationSettings()
                            }
                        }
                    })
        }
    }

    /**
     * Eventbus
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeMessageEvent(messageEvent: HomeMessageEvent?) {
        // A null event makes typeId null, which matches no branch. Each branch casts data to the
        // type it expects, so a mismatched payload throws ClassCastException.
        when (messageEvent?.typeId) {
            1 -> { // 推送别名绑定结果
                val jPushMessage = messageEvent!!.data as JPushMessage
                val sequence = jPushMessage.sequence
                val alias = jPushMessage.alias
                when (jPushMessage.errorCode) {
                    0 -> LogUtil.i(TAG, "setJPushAliasAndTags - bind tag Success,  alias:$alias   sequence:$sequence")
                    6002, 6014 -> {
                        LogUtil.w(TAG, "返回的错误码为6002 超时,6014 服务器繁忙,正在重新设置别名")
                        // Queues message 600 to arrive 30 * 1000 ms = 30 s later; mHandler then
                        // calls setJPushAliasAndTags again. If that result comes back with one of
                        // these two codes again, another retry is queued, so retries repeat in
                        // 30-second steps.
                        mHandler?.sendEmptyMessageDelayed(600, 30 * 1000L)
                    }
                    6027 -> LogUtil.i(TAG, "一个别名（alias）最多允许绑定 10 个设备，若超过此限制，客户端 SDK 与 Device API 返回的错误码如下：${jPushMessage.tags}")
                    2008 -> LogUtil.w(TAG, "广播推送的频率限制调整为 10 次/天，超过调用限制时将返回报错码 2008，官网控制台将与 Push API 同步调整。")
                    else -> LogUtil.w(TAG, "errorCode: ${jPushMessage.errorCode}")
                }
            }
            14 -> { // gps 音乐播放
                // Plays the GPS sound resource through the shared player that the logout item
                // stops.
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_gps)
            }
            2 -> { // 到达
                // A new ArrivalDialog is created for each event.
                val mArrivalDialog = ArrivalDialog()
                mArrivalDialog.showDialog(this@MainActivity)
            }
            3 -> { // 未读通知数
                // Negative counts are ignored below; zero is passed on to the badge.
                val count = messageEvent!!.data as Int
                // Counts of zero or more update the badge. A negative value leaves the
                // number already shown.
                if (count >= 0) {
                    badgeView?.setTextView(count)
                }
            }
            // All five event types trigger the same car-info reload, which also refreshes the
            // title bar, the stored car values and the JS config.
            7, 8, 9, 15, 16 -> {
                // 获取首页数据
                presenter?.getLoginCarInfo()
            }
            6 -> { // 退出登录
                // An empty message skips the toast, but logout still runs.
                val msg = messageEvent!!.data as String
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg)
                }
                onLogout()
            }
            4 -> { // 网络异常
                // Reused, so repeated network-error events show the same DialogUtil instance.
                if (warningDialogUtil == null)
                    warningDialogUtil = DialogUtil("关闭")
                warningDialogUtil?.showDialog(this@MainActivity,
                        "警告", "网络连接异常，请检查网络")
            }
            12 -> { // 提示打开GPS设置
                // Any payload is turned into text with toString; nothing appears if GPS is already
                // on.
                val content = messageEvent!!.data.toString()
                checkGps(content)
            }
            5 -> { // 定位地址
                // Shows the address of the location carried by the event as a centred toast.
                val amapLocation = messageEvent!!.data as AMapLocation
                ToastUtils.showToastCenter(amapLocation.address)
            }

        }
    }

    /**
     * 退出登录
     */
    private fun onLogout() {
        // 清空登陆信息
        UserLoginDataUtils.clearLoginData(MyApplication.getContext())
        // 退出登录成功标识
        SPUtil.putString("logoutSuccess", "logoutSuccess")
        // Saved login state, the logout marker, notifications and the session ID are all cleared
        // before LoginActivity opens, so the login screen starts with no session.
        SPUtil.putBoolean(MyApplication.getContext(), Constants.LOGIN_STATUS, false)
        // ==================================================
        // 清空通知
        JPushNotification.clearAllNotifications()
            SPUtil.putString(Constants.LOGIN_SESSION_ID, "")
            LoginActivity.openLoginActivity()
            // finish leads to onDestroy, which stops the service, location, receiver and floating
            // window.
            finish();
    }

    /**
     * The status and msg values are not used; any success simply reloads car info so the UI and
     * isVehicleBinding reflect the server state.
     */
    override fun updateCarWorkStatusSuccess(status: Int, msg: String) {
        // 同意上下线请求成功
        if (presenter != null) {
            presenter?.getLoginCarInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getLoginCarInfoSuccess(loginCarInfo: LoginCarInfo?) {
        mLoginCarInfo = loginCarInfo
        // Values pass through toString, so a missing car, id, number or URL is stored as the text
        // "null" rather than as an empty string.
        SPUtil.putString(Constants.CAR_NO_ID, loginCarInfo?.carInfo?.id.toString() + "")
        SPUtil.putString(Constants.CAR_NO, loginCarInfo?.carInfo?.carNo.toString() + "")
        SPUtil.putString(Constants.ODOMETER_URL, loginCarInfo?.odometerUrl.toString() + "")
        // 车牌号
        if (mVehicleBindingDialog != null) {
            // These updates apply only after the binding dialog has been created once; before
            // that, the dialog is given mLoginCarInfo when it is first shown.
            mVehicleBindingDialog?.tv_car_no?.text = loginCarInfo?.carInfo?.carNo
        }
        // 车辆类型
        if (mVehicleBindingDialog != null) {
            mVehicleBindingDialog?.tv_car_type?.text = loginCarInfo?.carInfo?.carTypeName
        }
        // 停车点地址
        if (mVehicleBindingDialog != null) {
            mVehicleBindingDialog?.tv_parking_spot_address?.text =
                loginCarInfo?.parkingInfo?.parkingSpotName
        }
        // 1.未出车,2.出车中,3:收车中
        when (loginCarInfo?.carInfo?.workStatus) {
            1 -> { // 未出车
                isVehicleBinding = true
                tvCarNo?.text = ""
                val inOnline = findViewById<ImageView>(R.id.iv_car_offline_online)
                inOnline?.background = ContextCompat.getDrawable(this@MainActivity, R.mipmap.ic_offline)
                titleView?.setBackground(
                        ContextCompat.getDrawable(
                                this@MainActivity,
                                R.drawable.bt_bg_border_gray
                        )
                    )
                titleView?.setText(" 点击上线 ")
                LogUtil.d(TAG, "未出车")
            }
            2 -> { // 出车中
                isVehicleBinding = false
                tvCarNo?.text = loginCarInfo?.carInfo?.carNo
                val inOnline = findViewById<ImageView>(R.id.iv_car_offline_online)
                inOnline?.background = ContextCompat.getDrawable(this@MainActivity, R.mipmap.ic_online)
                titleView?.setBackground(
                        ContextCompat.getDrawable(
                                this@MainActivity,
                                R.drawable.bt_border_white
                        )
                    )
                titleView?.setText(
                        String.format(
                                " %s ",
                                loginCarInfo?.carInfo?.carNo
                            )
                    )
                LogUtil.d(TAG, "已经出车")
            }
            3 -> { // 收车中
                isVehicleBinding = true
                tvCarNo?.text = ""
                val inOnline = findViewById<ImageView>(R.id.iv_car_offline_online)
                inOnline?.background = ContextCompat.getDrawable(this@MainActivity, R.mipmap.ic_offline)
                titleView?.setBackground(
                        ContextCompat.getDrawable(
                                this@MainActivity,
                                R.drawable.bt_bg_border_gray
                        )
                    )
                titleView?.setText(" 点击上线 ")
                LogUtil.d(TAG, "收车")
            }
        }
        // 更新派遣任务列表
        EventBusUtils.post(AdminNewOrderEvent(1, "更新服务商订单列表"))
        // 获取js用到的配置
        getJSAppConfig(loginCarInfo)
    }

    // 获取js用到的配置
    private fun getJSAppConfig(loginCarInfo: LoginCarInfo?) {
        // When loginCarInfo is null nothing happens and the stored config stays as it was.
        loginCarInfo?.let {
            val mConfig = it.config
            val mAppConfig: ArrayList<dbAppConfig> = ArrayList()
            mAppConfig.clear()
            // 移除上一次的js配置
            AppConfigDaoOpe.deleteAllData()
            if (mConfig != null && mConfig.size > 0) {
                for (index in 0 until mConfig.size) {
                    val item = mConfig[index]
                    val appConfig = dbAppConfig()
                    appConfig.configKey = item?.config_key
                    // configType records the item's position: the first item gets 0, the second 1,
                    // and so on. A null item is stored with null key, value and name.
                    appConfig.configType = index.toLong()
                    appConfig.configValue = item?.config_value
                    appConfig.keyName = item?.key_name
                    mAppConfig.add(appConfig)
                }
                // 缓存配置的js数据
                AppConfigDaoOpe.insertData(MyApplication.getContext(), mAppConfig)
            }
        }
    }

    /**
     * The server message is not shown; the same local cleanup as event 6 runs.
     */
    override fun logoutSuccess(msg: String) {
        onLogout()
    }

    /**
     * false means the start-of-month mileage is not yet recorded, so the registration screen
     * opens; true only shows a notice.
     */
    override fun getMileageStatusSuccess(status: Boolean) {
        if (!status) {
            // 录入里程
            startActivity(RegisterCarMileageActivity::class.java, Bundle())
        } else {
            DialogUtil("我知道了").showDialog(this@MainActivity, "提醒", "月初里程已登记过了")
        }
    }

    /**
     * Runs on the main looper and handles only message 600, the alias retry queued from event 1.
     * onDestroy clears and nulls it, so a retry arriving after that is skipped through ?..
     */
    private var mHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                600 -> {
                    setJPushAliasAndTags()
                }
            }
        }
    }

    // 设置推送的别名
    fun setJPushAliasAndTags() {
        // Push is resumed first if it was stopped, so the alias is set on an active service.
        if (JPushInterface.isPushStopped(MyApplication.getContext())) {
            JPushInterface.resumePush(MyApplication.getContext())
        }
        // 手机号
        val userPhone = SPUtil.getString(Constants.LOGIN_PHONE)
        // The alias is the saved login phone; with no phone saved, no alias is set and no retry is
        // triggered from here.
        if (!TextUtils.isEmpty(userPhone)) {
            JPushInterface.setAlias(MyApplication.getContext(), StringUtils.UUID(), userPhone)
        }
    }

    /**
     * 点击返回键, 只隐藏APP
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back moves the whole task to the background instead of finishing, so the activity, its
        // service and location updates stay alive; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Releases everything started during initialisation; super.onDestroy is called last, after
     * this activity's own cleanup.
     */
    override fun onDestroy() {
        // 取消前台服务
        stopForegroundService()
        GPSLocationService.getInstance().destroyLocation()
        if (mVehicleBindingDialog != null) {
            mVehicleBindingDialog?.dismiss()
        }
        if (presenter != null) {
            presenter?.detachView()
        }
        EventBusUtils.unregister(this)
        // Leaves the chat SDK, which is tied to this activity's context.
        InitChat.getInstance(this).quitSDk()
        // 注销广播监听
        NetworkChangeReceiver.unregisterNetworkChangeReceiver(this@MainActivity, mNetworkChangeReceiver)
        if (mWhiteListUtils != null) {
            mWhiteListUtils?.onDestroy()
        }
        mWhiteListUtils = null
        // destroy handle
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        // 关闭悬浮窗
        EasyFloat.dismissAppFloat()
        LogUtil.d("MainActivity", "--onDestroy--")
        super.onDestroy()
    }
}
