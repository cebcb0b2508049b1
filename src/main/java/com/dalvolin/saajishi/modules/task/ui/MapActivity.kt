/*
 * Shows a map that guides a driver from the device's current location to a task's target point and
 * records arrival there. startActivity passes taskId, nodeStatus and title as extras.
 * initOrderTaskInfo reads the task from the local database, turns nodeStatus into a target address
 * and coordinates, and starts a one-shot location fix. A successful fix calls
 * onCalculateDriveRoute, and the async drive-route result draws the route and the distance text.
 * The arrive button and the automatic-arrival dialog choose the next task status from which image
 * templates exist, write it with CurrentTaskDaoOpe and hand over to ActivityUtils, while EventBus
 * events and presenter callbacks refresh the task, report offline nodes or return to MainActivity.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Poi
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.eventbus.CancelTaskEvent
import com.dalvolin.saajishi.core.eventbus.DriverMessageEvent
import com.dalvolin.saajishi.core.eventbus.NetworkChangeEvent
import com.dalvolin.saajishi.core.eventbus.ReviseTaskEvent
import com.dalvolin.saajishi.core.utils.ActivityUtils
import com.dalvolin.saajishi.core.utils.AppUtil
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.JSONUtils
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerMapActivityComponent
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity
import com.dalvolin.saajishi.modules.im.StartChatMgr
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean
import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter
import com.dalvolin.saajishi.modules.main.ui.MainActivity
import com.dalvolin.saajishi.modules.map.DrivingRouteOverLay
import com.dalvolin.saajishi.modules.map.NavigationTool
import com.dalvolin.saajishi.modules.map.PoiSearchActivity
import com.dalvolin.saajishi.modules.task.bean.CompleteInfo
import com.dalvolin.saajishi.modules.task.bean.MenuItem
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.map.MapUtils
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.AddressDialog
import com.dalvolin.saajishi.view.dialog.AutoArriveDialog
import com.dalvolin.saajishi.view.dialog.MenuItemDialog
import com.dalvolin.saajishi.view.dialog.ShowBottomSheetDialog
import com.dalvolin.saajishi.view.dialog.WarningDialog
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_map.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as its own route-search, reverse-geocode and location-source listener, and as the view for
 * OrderPresenter, whose results come back through onSuccess.
 */
class MapActivity : BaseActivity(), RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener, IView, LocationSource {

    /**
     * Set by the dagger component in initData; it stays null until then, so presenter calls made
     * before initData are skipped by the safe calls.
     */
    @Inject
    @JvmField
    var mPresenter: OrderPresenter? = null

    private var mAMap: AMap? = null
    private var mUiSettings: UiSettings? = null
    private var mRouteSearch: RouteSearch? = null
    private var mGeocodeSearch: GeocodeSearch? = null
    private var mStartMarker: Marker? = null
    private var mEndMarker: Marker? = null

    /**
     * Device position from the last successful location fix. It is null until the first fix, and
     * route planning and navigation wait for it.
     */
    private var mStartLatLng: LatLng? = null
    /**
     * Target point of the current node. It is set only when both coordinate strings are non-empty,
     * and cleared when a node 3 to 6 task has no destination.
     */
    private var mEndLatLng: LatLng? = null

    var mOrderTaskInfo: dbOrderTaskInfo? = null
    var mRescueAddress: String? = null
    private var mOutsetLat: String? = null
    private var mOutsetLng: String? = null
    /**
     * Route distance text set by onDriveRouteSearched and shown in the arrival dialogs. It is null
     * until a route has been found.
     */
    var mDistanceString: String? = null
    private var mLocateAddress: String? = null
    var mMenuItemDialog: MenuItemDialog? = null
    var mTaskId: Long = 0
    var mTitle: String? = null
    private var mNodeStatus: Int = 0
    /**
     * Controls whether a marker click rewrites the marker's title; see the marker click listener
     * in initUpMap.
     */
    private var isShowLocate = true
    /**
     * When true, onCalculateDriveRoute only refits the camera instead of requesting a new route;
     * getOrderInfoSuccess resets it to false.
     */
    private var isDriveRoute = false
    /**
     * Toggled by the locate button: true fits both points on screen, false centres on the device
     * point alone.
     */
    private var isPlanning = true
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Supplied by the map in activate; each fix is forwarded through it so the map draws the
     * device position.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null     //定位监听的回调

    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * 右侧头像被点击的弹出列表项
     */
    var mMenuItemList: MutableList<MenuItem>? = null

    /**
     * Reloads the screen from the delivered intent, which is passed on directly rather than stored
     * as the activity's intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initNewTask(intent)
    }

    override fun initLayout() {
        setContentView(R.layout.activity_map)
    }

    /**
     * The map view gets its onCreate before initUpMap reads its map object, and this view is used
     * again by the lifecycle forwards in onResume, onPause, onSaveInstanceState and onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        act_map_mapView.onCreate(savedInstanceState)
        /*初始化地图*/
        initUpMap()
        /*初始化上滑底部折叠布局*/
        initBottomSheet()
        /*初始化点击事件*/
        initClick()
    }


    /**
     * Injection must come first, because initNewTask can reach mPresenter through the
     * automatic-arrival dialog. The EventBus registration here is undone in onDestroy.
     */
    override fun initData() {
        DaggerMapActivityComponent
            .builder()
            .orderPresenterModule(OrderPresenterModule(this))
            .build()
            .initMapActivity(this)

        EventBusUtils.register(this)
        initRightMenu()
        initNewTask(intent)
    }

    private fun initClick() {
        // Left button: posts a DriverMessageEvent of type 2 with the task id, then opens
        // MainActivity. The back key in onKeyDown does the same.
        initLeftButton(true)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventBusUtils.post(
                    DriverMessageEvent(
                        2,
                        mTaskId
                    )
                )
                MainActivity.startActivity(this@MapActivity)
            }
        })
        initRightButton(
            true,
            R.mipmap.ic_right_head
        )?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The menu dialog is built once and reused. onDestroy dismisses it.
                if (mMenuItemDialog == null) {
                    mMenuItemDialog = MenuItemDialog(this@MapActivity)
                }
                mMenuItemDialog?.showMenuItemDialog(
                    this@MapActivity,
                    mMenuItemList,
                    object : MenuItemDialog.ItemOnClickListener {
                        override fun onItemClick(position: Int) {
                            menuOnItemClick(position)
                        }
                    })
            }
        })

        act_map_btn_locate.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Does nothing until both points are known. Each click flips isPlanning. The
                    // first click after start turns it false, so the camera fits a bounds built
                    // from the device point alone, using 300 pixels of padding.
                    if (mEndLatLng != null && mStartLatLng != null) {
                        isPlanning = !isPlanning
                        if (isPlanning) {
                            val bounds = LatLngBounds.Builder()
                                .include(mEndLatLng)
                                .include(mStartLatLng)
                                .build()
                            mAMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300))
                        } else {
                            val bounds = LatLngBounds.Builder()
                                .include(mStartLatLng)
                                .build()
                            mAMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300))
                        }
                    }
                }
            })

        //导航
        act_map_btn_navi.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (mStartLatLng != null && mEndLatLng != null) {
                        // Both ends of the navigation get the target address as their name and an
                        // empty id; only the coordinates differ.
                        NavigationTool.StartNavigateActivity(Poi(mRescueAddress, mStartLatLng, ""), Poi(mRescueAddress, mEndLatLng, ""))
                    } else {
                        ToastUtils.showToast("未找到经纬度")
                    }
                }
            })

        //修改地址
        bt_change_address.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty target address opens the POI search in mode 1 to add an address;
                // otherwise mode 2 edits the existing one.
                if (TextUtils.isEmpty(mRescueAddress)) {
                    PoiSearchActivity.openActivity(
                        this@MapActivity,
                        1,
                        mTaskId,
                        "补传目的地址"
                    )
                } else {
                    PoiSearchActivity.openActivity(
                        this@MapActivity,
                        2,
                        mTaskId,
                        "修改目的地址"
                    )
                }
            }
        })

        //到达目的
        bt_arrive_rescue_or_destination.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The parking-return title skips the dialog. It writes status 14 directly and
                    // moves on to the screen that ActivityUtils picks for the task.
                    if ("返回驻车点" == mTitle) {
                        CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 14)
                        ActivityUtils.startActivity(this@MapActivity, mTaskId)
                        finish()
                    } else {
                        // Both known titles build the same text, target address followed by
                        // desFactoryName. Any other title passes a null message.
                        val message = if (mTitle == "救援地") {
                            mRescueAddress + mOrderTaskInfo?.desFactoryName
                        } else if (mTitle == "目的地") {
                            mRescueAddress + mOrderTaskInfo?.desFactoryName
                        } else null
                        AddressDialog("取消", "确认").showDialog(
                            this@MapActivity, mTitle, mDistanceString, "", message, false, false, false,
                            object : AddressDialog.IDialogClick {
                                override fun onClick() {
                                    MusicPlayerUtils.getInstance()
                                        .startPlay(R.raw.jn_destination)

                                    // Titles other than the two known ones write no status but
                                    // still reach startActivity and finish below.
                                    when (mTitle) {
                                        "救援地" -> {
                                            // Rescue-site table: templates of type 3 give status
                                            // 5. Otherwise templates of type 4 give status 8. With
                                            // neither, status 8 is written when haveDestination is
                                            // 1, else 10.
                                            var imageTemplateList =
                                                ImageTemplateDaoOpe.whereQuery(mTaskId, 3)
                                            // With a safe call, a null query result compares
                                            // unequal to 0, so a null list takes the same branch
                                            // as a non-empty one.
                                            if (imageTemplateList?.size == 0) {
                                                imageTemplateList =
                                                    ImageTemplateDaoOpe.whereQuery(mTaskId, 4)
                                                if (imageTemplateList?.size == 0) {
                                                    if (mOrderTaskInfo != null && mOrderTaskInfo!!.haveDestination == 1) {
                                                        CurrentTaskDaoOpe.updateCurrentStatus(
                                                            mTaskId,
                                                            8
                                                        )
                                                    } else {
                                                        CurrentTaskDaoOpe.updateCurrentStatus(
                                                            mTaskId,
                                                            10
                                                        )
                                                    }
                                                } else {
                                                    CurrentTaskDaoOpe.updateCurrentStatus(
                                                        mTaskId,
                                                        8
                                                    )
                                                }
                                            } else {
                                                CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 5)
                                            }
                                        }
                                        "目的地" -> {
                                            // Destination table: templates of type 5 give 8, type
                                            // 6 gives 66, type 8 gives 9, and if none exist the
                                            // status is 10.
                                            var imageTemplateList =
                                                ImageTemplateDaoOpe.whereQuery(mTaskId, 5)
                                            if (imageTemplateList?.size == 0) {
                                                imageTemplateList =
                                                    ImageTemplateDaoOpe.whereQuery(mTaskId, 6)
                                                if (imageTemplateList?.size == 0) {
                                                    imageTemplateList =
                                                        ImageTemplateDaoOpe.whereQuery(mTaskId, 8)
                                                    if (imageTemplateList?.size == 0) {
                                                        CurrentTaskDaoOpe.updateCurrentStatus(
                                                            mTaskId,
                                                            10
                                                        )
                                                    } else {
                                                        CurrentTaskDaoOpe.updateCurrentStatus(
                                                            mTaskId,
                                                            9
                                                        )
                                                    }
                                                } else {
                                                    CurrentTaskDaoOpe.updateCurrentStatus(
                                                        mTaskId,
                                                        66
                                                    )
                                                }
                                            } else {
                                                CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 8)
                                            }
                                        }
                                    }
                                    // ActivityUtils is called after the status write, so it sees
                                    // the new status for the task.
                                    ActivityUtils.startActivity(this@MapActivity, mTaskId)
                                    finish()
                                }
                            },
                            object : AddressDialog.IDialogClick {
                                // The cancel button only closes the dialog; no status changes.
                                override fun onClick() {

                                }
                            })
                    }
                }
            })
    }

    /**
     * The behavior is looked up once. The layout must contain nested_scroll_view, or the !! throws
     * here.
     */
    private fun initBottomSheet() {
        if (behavior == null) {
            val view = findViewById<NestedScrollView?>(R.id.nested_scroll_view)
            behavior = BottomSheetBehavior.from(view!!)
        }

        //设置是否展开
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        //设置不可隐藏
        behavior?.isHideable = false
        //不跳过折叠状态
        behavior?.skipCollapsed = false
    }

    /**
     * Entry order is significant. menuOnItemClick switches on the position, so 0 call, 1
     * terminate, 2 collect payment, 3 order details and 4 online service must stay aligned with
     * it.
     */
    private fun initRightMenu() {
        /* 创建list对象 */
        mMenuItemList = ArrayList()
        /* 创建MenuItem对象 */
        val tipsItem: MenuItem = MenuItem("拨打电话")
        mMenuItemList?.add(tipsItem)

        /* 创建MenuItem对象 */
        val shareItem: MenuItem = MenuItem("救援终止")
        mMenuItemList?.add(shareItem)

        /* 创建MenuItem对象 */
        val collectionItem: MenuItem = MenuItem("收款")
        mMenuItemList?.add(collectionItem)

        /* 创建MenuItem对象 */
        val accountsItem: MenuItem = MenuItem("查看订单详情")
        mMenuItemList?.add(accountsItem)

        /* 创建MenuItem对象 */
        val avatarItem: MenuItem = MenuItem("在线客服")
        mMenuItemList?.add(avatarItem)
    }

    /**
     * Only type 1 (task revised) refetches the task. The reply arrives in onSuccess under
     * "/task/task-info" and rebuilds the screen through getOrderInfoSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reviseTaskEvent(reviseTaskEvent: ReviseTaskEvent?) {
        val data: String? = reviseTaskEvent?.extras
        val type = reviseTaskEvent?.type
        if (type == 1) {
            LogUtil.d(TAG, "receivedCurrentTask: 修改订单通知: $data")
            mPresenter?.GetCurrentTaskInfo(mTaskId)
        }
    }

    private fun initNewTask(intent: Intent?) {
        mTitle = intent?.getStringExtra("title")
        // The intent must be non-null here. A missing taskId reads as 0, and a missing nodeStatus
        // reads as 100, which no branch of initOrderTaskInfo handles.
        mTaskId = intent!!.getLongExtra("taskId", 0)
        mNodeStatus = intent.getIntExtra("nodeStatus", 100)
        // The title both labels the screen and selects the status tables in the arrival handlers,
        // so it must match those exact strings.
        setTitle(mTitle)
        bt_arrive_rescue_or_destination.setText(
            String.format(
                "到达%s",
                mTitle
            )
        )
        // Called with no intent whenever the stored task changes (see getOrderInfoSuccess).
        initOrderTaskInfo()
    }

    private fun initOrderTaskInfo() {
        // Null when the task is not stored locally. The branches below then leave the target
        // empty, except node 7, which reads the parking spot from preferences.
        mOrderTaskInfo = OrderTaskInfoDaoOpe.queryTaskId(mTaskId)
        // nodeStatus decides which point becomes the target: 2 uses the rescue (outset) address, 3
        // to 6 use the destination only when haveDestination == 1, and 7 reads the parking spot
        // from SPUtil. The default 100 from initNewTask matches no branch. Nodes 3 to 6 without a
        // destination clear the target; otherwise these fields are not reset first, so a branch
        // that sets nothing keeps the values from an earlier call.
        when (mNodeStatus) {
            2 -> {
                bt_change_address.visibility = View.GONE
                tv_text_remind.text = "注：已到达救援地请第一时间操作，以免影响任务时效"
                tv_end_address.text = "救援地："
                mRescueAddress = mOrderTaskInfo?.outsetAddress
                mOutsetLat = mOrderTaskInfo?.outsetLat
                mOutsetLng = mOrderTaskInfo?.outsetLng

                //调用现场自动到达弹框
                val currentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
                if (currentTask != null && currentTask.isAutoArrive) {
                    val arriveAutomatically = currentTask.arriveAutomatically
                    if (arriveAutomatically == null || arriveAutomatically != 0) {
                        LogUtil.d(TAG, "没有开启自动到达")
                    } else {
                        val message = "请确认是否已经到达救援地附近"
                        // Built immediately during initOrderTaskInfo, so mDistanceString may still
                        // be null or left over from an earlier route.
                        AutoArriveDialog("取消", "确认").showDialog(
                            this@MapActivity, mTitle, mDistanceString, "", message, false, false, currentTask.isAutoArrive,
                            object : AutoArriveDialog.IDialogClick {
                                override fun onClick() {
                                    MusicPlayerUtils.getInstance()
                                        .startPlay(R.raw.jn_destination)
                                    // Applies the same rescue-site and destination status tables
                                    // as the arrive button's confirm handler; a change to one must
                                    // be mirrored in the other.
                                    when (mTitle) {
                                        "救援地" -> {
                                            var imageTemplateList =
                                                ImageTemplateDaoOpe.whereQuery(mTaskId, 3)
                                            if (imageTemplateList?.size == 0) {
                                                imageTemplateList =
                                                    ImageTemplateDaoOpe.whereQuery(mTaskId, 4)
                                                if (imageTemplateList?.size == 0) {
                                                    if (mOrderTaskInfo != null && mOrderTaskInfo!!.haveDestination == 1) {
                                                        CurrentTaskDaoOpe.updateCurrentStatus(
                                                            mTaskId,
                                                            8
                                                        )
                                                    } else {
                                                        CurrentTaskDaoOpe.updateCurrentStatus(
                                                            mTaskId,
                                                            10
                                                        )
                                                    }
                                                } else {
                                                    CurrentTaskDaoOpe.updateCurrentStatus(
                                                        mTaskId,
                                                        8
                                                    )
                                                }
                                            } else {
                                                CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 5)
                                            }
                                        }
                                        "目的地" -> {
                                            var imageTemplateList =
                                                ImageTemplateDaoOpe.whereQuery(mTaskId, 5)
                                            if (imageTemplateList?.size == 0) {
                                                imageTemplateList =
                                                    ImageTemplateDaoOpe.whereQuery(mTaskId, 6)
                                                if (imageTemplateList?.size == 0) {
                                                    imageTemplateList =
                                                        ImageTemplateDaoOpe.whereQuery(mTaskId, 8)
                                                    if (imageTemplateList?.size == 0) {
                                                        CurrentTaskDaoOpe.updateCurrentStatus(
                                                            mTaskId,
                                                            10
                                                        )
                                                    } else {
                                                        CurrentTaskDaoOpe.updateCurrentStatus(
                                                            mTaskId,
                                                            9
                                                        )
                                                    }
                                                } else {
                                                    CurrentTaskDaoOpe.updateCurrentStatus(
                                                        mTaskId,
                                                        66
                                                    )
                                                }
                                            } else {
                                                CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 8)
                                            }
                                        }
                                    }
                                    ActivityUtils.startActivity(this@MapActivity, mTaskId)
                                    finish()
                                }
                            },
                            object : AutoArriveDialog.IDialogClick {
                                // The second handler asks the presenter to update
                                // arriveAutomatically for the task. Its reply is only logged in
                                // onSuccess.
                                override fun onClick() {
                                    mPresenter?.updateArriveAutomatically(mTaskId)
                                }
                            })
                    }
                }
            }
            3, 4, 5, 6 -> {
                if (mOrderTaskInfo != null && mOrderTaskInfo!!.haveDestination == 1) {
                    bt_change_address.visibility = View.VISIBLE
                    tv_text_remind.text = "注:已到达目的地请第一时间操作，以免影响任务时效"
                    tv_end_address.text = "目的地："
                    mRescueAddress = mOrderTaskInfo!!.endAddress
                    mOutsetLat = mOrderTaskInfo!!.endLat
                    mOutsetLng = mOrderTaskInfo!!.endLng
                } else {
                    // Clears the target, distance and map overlays together, so no route or text
                    // from an earlier node remains.
                    mRescueAddress = null
                    mOutsetLat = null
                    mOutsetLng = null
                    mEndLatLng = null
                    mDistanceString = null
                    act_map_tv_address_detail.text = ""
                    act_map_tv_mileage.text = ""
                    mAMap?.clear()
                }
            }
            7 -> {
                bt_change_address.visibility = View.GONE
                tv_text_remind.text = "注:已到达驻车地请第一时间操作，以免影响任务时效"
                tv_end_address.text = "驻车地："
                // The parking point comes from preferences, not from the task. Empty strings leave
                // mEndLatLng as it was.
                mOutsetLat = SPUtil.getString("parkingLat")
                mOutsetLng = SPUtil.getString("parkingLng")
                mRescueAddress = SPUtil.getString("parkingSpotAddress")
            }
        }
        // A null or empty address leaves the detail text unchanged.
        if (!TextUtils.isEmpty(mRescueAddress)) {
            act_map_tv_address_detail.text = mRescueAddress
            LogUtil.d(TAG, "rescueAddress: $mRescueAddress")
        }
        if (!TextUtils.isEmpty(mOutsetLat) && !TextUtils.isEmpty(mOutsetLng)) {
            val lat = mOutsetLat!!.toDouble()
            val lng = mOutsetLng!!.toDouble()
            mEndLatLng = LatLng(lat, lng)
            LogUtil.d(TAG, "outsetLat: $mOutsetLat  outsetLng:$mOutsetLng")
        }
        // Starts an async reverse geocode of the target point.
        if (mEndLatLng != null) {
            getAddress(MapUtils.convertToLatLonPoint(mEndLatLng))
        }
        // Each call asks for a new one-shot fix, whose arrival recalculates the route. This does
        // nothing while the location client is null.
        startLocation()
    }

    private fun initUpMap() {
        val mapView = findViewById<MapView>(R.id.act_map_mapView)
        // The setup below depends on the map object being taken from the view already created in
        // initView.
        mAMap = mapView.map
        mUiSettings = mAMap?.uiSettings
        //设置定位监听
        //显示定位按钮、默认false
        mAMap?.setLocationSource(this)
        mAMap?.uiSettings?.isMyLocationButtonEnabled = false
        // Setting this activity as the location source makes the map call activate and deactivate,
        // which own the location client.
        mAMap?.isMyLocationEnabled = true

        mUiSettings?.isCompassEnabled = false  /*指南针 */
        mUiSettings?.isZoomControlsEnabled = false //设置默认缩放按钮是否显示
        mUiSettings?.isMyLocationButtonEnabled = false //设置默认定位按钮是否显示
        mUiSettings?.isScaleControlsEnabled = true

        // The search clients are created once and get this activity as their result listener.
        if (mRouteSearch == null) {
            mRouteSearch = RouteSearch(this)
        }
        mRouteSearch?.setRouteSearchListener(this)

        if (mGeocodeSearch == null) {
            mGeocodeSearch = GeocodeSearch(this)
        }
        mGeocodeSearch?.setOnGeocodeSearchListener(this)

        //点击地图，当前显示marker隐藏
        mAMap?.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(lng: LatLng?) {
                // A map tap hides the info window of every marker currently on screen.
                val markers = mAMap!!.mapScreenMarkers
                for (i in markers.indices) {
                    markers[i].hideInfoWindow()
                }
            }
        })

        //点击marker，显示信息窗口
        mAMap?.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Trace with isShowLocate true at start: tapping the end marker sets its title and
                // leaves the flag true. Tapping the start marker then sets its title and turns the
                // flag false, after which neither title is rewritten.
                if (marker == mStartMarker && isShowLocate) {
                    marker.title = mLocateAddress
                    isShowLocate = false
                }
                if (marker == mEndMarker && isShowLocate) {
                    marker.title = mRescueAddress
                    isShowLocate = true
                }
                marker.showInfoWindow()
                // Returning true consumes the click, so the map's default marker handling does not
                // run and the info window is shown here instead.
                return true
            }
        })
    }

    /**
     * Returns null when the point is null or the map is gone, and callers store that null as the
     * marker.
     */
    private fun addMarker(resId: Int, latLng: LatLng?): Marker? {
        var marker: Marker? = null
        if (latLng != null) {
            val descriptor = BitmapDescriptorFactory.fromResource(resId)
            val markerOption = MarkerOptions().position(latLng).icon(descriptor)
            marker = mAMap?.addMarker(markerOption)
        }
        return marker
    }

    private fun getAddress(latLonPoint: LatLonPoint) {
        // Reverse geocode within 200 meters of the point using the AMap coordinate type. The
        // result is delivered to onRegeocodeSearched.
        val regeoQuery = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        mGeocodeSearch?.getFromLocationAsyn(regeoQuery)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun networkChangeEvent(event: NetworkChangeEvent?) {
        // Only a type 1 event that reports the network as available, with a presenter present,
        // uploads the task's offline-recorded nodes in one batch.
        if (event != null && event.type == 1 && event.isAvailable && mPresenter != null) {
            LogUtil.d(TAG, "上报离线节点")
            mPresenter?.onBatchUpdateNode(mTaskId)
        }
    }

    /**
     * 计算驾车路线
     */
    private fun onCalculateDriveRoute() {
        // A toast says which point is missing; planning proceeds only with both set.
        if (mStartLatLng == null || mEndLatLng == null) {
            ToastUtils.showToast(if (mStartLatLng == null) "正在定位中，请稍等..." else "未找到经纬度")
        } else {
            // With isDriveRoute false, a fresh async route search starts, and its result is drawn
            // later by onDriveRouteSearched. With it true, overlays are cleared and the camera
            // fits both points with 200 pixels of padding.
            if (!isDriveRoute) {
                driverRouteAsync(mStartLatLng, mEndLatLng)
            } else {
                mAMap?.clear()// 清理地图上的所有覆盖物
                val bounds = LatLngBounds.Builder()
                    .include(mEndLatLng)
                    .include(mStartLatLng)
                    .build()
                mAMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
            }
            // Runs on both paths once both points are known, right after the search has been
            // issued, not when it completes.
            hideProgress()
        }
    }

    private fun driverRouteAsync(mStartLatLng: LatLng?, mEndLatLng: LatLng?) {
        // Markers are added before the search starts. onDriveRouteSearched clears all overlays
        // when the result arrives.
        addLocationAndEndMarker()
        val fromAndTo = RouteSearch.FromAndTo(
            MapUtils.convertToLatLonPoint(mStartLatLng),
            MapUtils.convertToLatLonPoint(mEndLatLng)
        )
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        val query = RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "")
        // Ferries are excluded from the route.
        query.isUseFerry = false
        mRouteSearch?.calculateDriveRouteAsyn(query)
    }

    private fun addLocationAndEndMarker() {
        mStartMarker = addMarker(
            R.mipmap.ic_start_location,
            mStartLatLng
        )
        mEndMarker = addMarker(
            R.mipmap.ic_end_location,
            mEndLatLng
        )
    }

    override fun onBusRouteSearched(
        busRouteResult: BusRouteResult,
        errorCode: Int
    ) {
    }

    override fun onDriveRouteSearched(
        routeResult: DriveRouteResult?,
        errorCode: Int
    ) {
        // Clears first so that each result, success or failure, starts from an empty map.
        mAMap?.clear() // 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (routeResult != null && routeResult.paths != null) {
                if (routeResult.paths.size > 0) {
                    // Only the first path in the result is drawn and measured.
                    val drivePath: DrivePath = routeResult.paths[0]
                    val drivingRouteOverlay = DrivingRouteOverLay(
                        this@MapActivity, mAMap, drivePath,
                        routeResult.startPos,
                        routeResult.targetPos, null
                    )
                    drivingRouteOverlay.setNodeIconVisibility(false) //设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true) //是否用颜色展示交通拥堵情况，默认true
                    // removeFromMap before addToMap keeps a repeated draw of this overlay from
                    // stacking on the map.
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.addToMap()
                    drivingRouteOverlay.zoomToSpan()
                    // Meters to kilometers rounded to two decimals. 12345 m gives 12.345, times
                    // 100 is 1234.5, roundToInt gives 1235, divided by 100f is 12.35, shown as
                    // "12.35KM".
                    val distance = ((drivePath.distance / 1000) * 100).roundToInt() / 100f
                    mDistanceString = "$distance" + "KM"
                    // Any route under 1 km, such as 850 m giving 0.85, shows the arriving text
                    // instead of a number.
                    if (distance < 1) {
                        mDistanceString = "即将到达"
                    }
                    act_map_tv_mileage.text = mDistanceString
                    if (mStartLatLng == null || mEndLatLng == null) {
                        ToastUtils.showToast("未找到经纬度")
                    }
                }
            } else {
                LogUtil.e(TAG, "路线规划失败，未找到路线。 错误码： $errorCode")
            }
        } else {
            ToastUtils.showToastCenter("路线规划失败，未找到路线。 错误码： $errorCode")
            LogUtil.e(TAG, "路线规划失败，未找到路线。 错误码： $errorCode")
        }
    }

    override fun onRideRouteSearched(
        rideRouteResult: RideRouteResult,
        i: Int
    ) {
    }

    override fun onWalkRouteSearched(
        walkRouteResult: WalkRouteResult,
        i: Int
    ) {
    }

    override fun onRegeocodeSearched(
        regeocodeResult: RegeocodeResult,
        i: Int
    ) {
    }

    override fun onGeocodeSearched(
        geocodeResult: GeocodeResult,
        i: Int
    ) {
    }

    /**
     * The client is created once with a single-shot, high-accuracy option. Locating begins only
     * when startLocation runs, and each startLocation yields one fix.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(this)
            val clientOption = AMapLocationClientOption()
            /*设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式*/
            clientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
// 设置是否只定位一次,默认为false
            clientOption.isOnceLocation = true
            /*设置定位监听*/mLocationClient?.setLocationListener(mLocationListener)
            /*设置定位参数*/
            mLocationClient?.setLocationOption(clientOption)
        }
    }

    /**
     * Tears the client down; a later activate builds a new one.
     */
    override fun deactivate() {
        stopLocation()
    }

    private val mLocationListener: AMapLocationListener =
        object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                // Error code 0 means success. Only then is the fix passed to the map, the start
                // point and address saved, and route planning run.
                if (aMapLocation != null) {
                    if (aMapLocation.errorCode == 0) {
                        mListener?.onLocationChanged(aMapLocation)
                        /*获取纬度*/
                        mStartLatLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                        mLocateAddress = aMapLocation.address
                        LogUtil.d(TAG, "onLocationChanged: $mLocateAddress")
                        // Every successful fix triggers route calculation, so each startLocation
                        // leads to one route request when the target is known.
                        onCalculateDriveRoute()
                    } else {
                        /*显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。*/
                        if (12 == aMapLocation.errorCode) {
                            LogUtil.d(TAG, "定位权限被拒绝，请获取定位权限")
                            LogUtil.d(TAG, aMapLocation.errorInfo)
                        } else {
                            LogUtil.d(TAG, aMapLocation.errorInfo)
                            LogUtil.d(TAG, "网络连接异常")
                        }
                        LogUtil.d(TAG, "aMapLocation.getErrorCode() :定位失败")
                    }
                }
            }
        }

    /**
     * No-op while the client is null, meaning before activate or after stopLocation.
     */
    private fun startLocation() {
        if (mLocationClient != null) {
            mLocationClient?.startLocation()
            LogUtil.d(TAG, "receivedCurrentTask: -----startLocation-----")
        }
    }

    /**
     * Stops and destroys the client, then nulls it so that startLocation skips it and activate
     * creates a fresh one.
     */
    private fun stopLocation() {
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
        }
        mLocationClient = null
    }

    /**
     * The map view's lifecycle calls follow the activity's, as required for the view to render and
     * release correctly.
     */
    override fun onResume() {
        super.onResume()
        act_map_mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        act_map_mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        act_map_mapView.onSaveInstanceState(outState)
    }

    /**
     * Upserts the fetched task into the local table, then rebuilds the screen from that table.
     * Clearing isDriveRoute makes the next fix request a new route.
     */
    private fun getOrderInfoSuccess(taskInfoBean: OrderTaskInfoBean) {
        /*数据库保存*/
        if (!OrderTaskInfoDaoOpe.isOrderTaskExists(mTaskId)) {
            OrderTaskInfoDaoOpe.insertOrderTaskInfo(taskInfoBean)
        } else {
            OrderTaskInfoDaoOpe.updateOrderInfo(taskInfoBean)
        }
        isDriveRoute = false
        initOrderTaskInfo()
    }

    fun menuOnItemClick(position: Int) {
        // Positions follow the order of entries built in initRightMenu.
        when (position) {
            // The dialog's five callbacks dial the car owner, client, reporter and recipient
            // phones from the task, plus one fixed number.
            0 -> ShowBottomSheetDialog.getDetailsDialPhoneDialog(
                this,
                mOrderTaskInfo,
                object : ShowBottomSheetDialog.DialPhoneListener {
                    override fun dialPhone1() {
                        AppUtil.CallPhone(
                            this@MapActivity,
                            this@MapActivity,
                            mTaskId,
                            mOrderTaskInfo?.carOwnerPhone
                        )
                    }

                    override fun dialPhone2() {
                        AppUtil.CallPhone(
                            this@MapActivity,
                            this@MapActivity,
                            mTaskId,
                            mOrderTaskInfo?.clientPhone
                        )
                    }

                    override fun dialPhone3() {
                        AppUtil.CallPhone(
                            this@MapActivity,
                            this@MapActivity,
                            mTaskId,
                            mOrderTaskInfo?.reportPhone
                        )
                    }

                    override fun dialPhone4() {
                        AppUtil.CallPhone(
                            this@MapActivity,
                            this@MapActivity,
                            mTaskId,
                            mOrderTaskInfo?.recipientPhone
                        )
                    }

                    override fun dialPhone5() {
                        AppUtil.CallPhone(
                            this@MapActivity,
                            this@MapActivity,
                            mTaskId,
                            "01012345678"
                        )
                    }
                }).show()
            // Rescue-site title: a warning dialog offers termination with or without a fee.
            // Destination title: the task goes straight to rescue-failed termination. Any other
            // title does nothing.
            1 -> if (mTitle == "救援地") {
                WarningDialog("取消无费", "取消有费").showDialog(
                    this@MapActivity, "警告",
                    "您确定要终止该订单吗？",
                    false,
                    true,
                    object : WarningDialog.IDialogClick {
                        override fun onClick(view: View?) { //有费
                            onOrderTerminate(Constants.CANCELLATION_FEE)
                        }
                    },
                    object : WarningDialog.IDialogClick {
                        override fun onClick(view: View?) { //无费
                            onOrderTerminate(Constants.CANCELLATION_WITHOUT_FEE)
                        }
                    })
            } else if (mTitle == "目的地") {
                onOrderTerminate(Constants.RESCUE_FAILED)
            }
            // Needs a stored task, because the order id comes from it; with none, the item does
            // nothing.
            2 -> if (mOrderTaskInfo != null) {
                val orderId = mOrderTaskInfo!!.orderId
                ReceivableSetActivity.startActivity(this, orderId, mTaskId, 2)
            }
            // Only the plate number, type name and position are put when the task is null, and the
            // first two are then null.
            3 -> {
                val bundle = Bundle()
                if (mOrderTaskInfo != null) {
                    bundle.putLong("taskId", mOrderTaskInfo!!.taskId)
                }
                if (mOrderTaskInfo != null) {
                    bundle.putLong("orderId", mOrderTaskInfo!!.orderId)
                }
                bundle.putString(
                    "title",
                    if (mOrderTaskInfo != null) mOrderTaskInfo?.faultPlateNumber else null
                )
                bundle.putString(
                    "typeName",
                    if (mOrderTaskInfo != null) mOrderTaskInfo?.typeName else null
                )
                bundle.putInt("position", 0)
                if (mOrderTaskInfo != null) {
                    bundle.putInt("taskStatus", mOrderTaskInfo!!.taskStatus)
                }
                if (mOrderTaskInfo != null) {
                    bundle.putInt("haveDestination", mOrderTaskInfo!!.haveDestination)
                }
                if (mOrderTaskInfo != null) {
                    bundle.putBoolean("reportUploaded", mOrderTaskInfo!!.reportUploaded)
                }
                OrderDetailsActivity.startActivity(this, bundle)
            }
            // Opens the chat for the task's order and case. Nothing happens without a stored task.
            4 -> if (mOrderTaskInfo != null) {
                StartChatMgr.startChat(
                    mOrderTaskInfo!!.isPlatForm,
                    mOrderTaskInfo!!.orderNumber,
                    mOrderTaskInfo!!.caseNo,
                    this
                )
            }
        }
    }

    /**
     * Termination without a fee is sent directly to the presenter with code 5 and empty details;
     * its reply comes to onSuccess under "/task/failed-rescue". A fee or rescue failure opens
     * OrderTerminateActivity instead, and other types are ignored.
     */
    private fun onOrderTerminate(type: Int) {
        when (type) {
            Constants.CANCELLATION_WITHOUT_FEE -> mPresenter!!.orderTerminate(
                mTaskId,
                5,
                "",
                CompleteInfo()
            )
            Constants.CANCELLATION_FEE, Constants.RESCUE_FAILED -> OrderTerminateActivity.startActivity(
                this,
                mTaskId,
                type,
                ""
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelTaskEvent(cancelTaskEvent: CancelTaskEvent) {
        // The cast throws if data is not a String. Only typeId 1 is handled.
        val data = cancelTaskEvent.data as String
        if (cancelTaskEvent.typeId == 1) {
            val resultJson: JSONObject? = JSONUtils.toJSONObject(data)
            if (resultJson != null) {
                // The jnId field of the payload is compared with the current task, and only a
                // match returns to MainActivity.
                val taskId = JSONUtils.getInt(resultJson, "jnId").toLong()
                if (taskId == mTaskId) {
                    LogUtil.i(TAG, "onCancelTaskEvent:  取消订单: $taskId")
                    MainActivity.startActivity(this@MapActivity)
                }
            }
        }
    }

    /**
     * Routes presenter replies by their request path tag; unknown tags are ignored.
     */
    override fun onSuccess(status: Int, msg: String?, `object`: Any?, tag: String?) {
        when (tag) {
            "/task/task-info" -> {
                getOrderInfoSuccess(`object` as OrderTaskInfoBean)
            }
            "/task/failed-rescue" -> {
                // The cancel event is posted before the status is checked, so it goes out even
                // when termination fails.
                EventBusUtils.post(
                    CancelTaskEvent(
                        1,
                        mTaskId
                    )
                )
                // Status 200 or 220 counts as success: toast, notify the home page and return to
                // MainActivity. Any other status only shows the message.
                if (200 == status || 220 == status) {
                    ToastUtils.showToastCenter(msg)
                    EventBusUtils.post(
                        DriverMessageEvent(
                            2,
                            mTaskId
                        )
                    )
                    MainActivity.startActivity(this@MapActivity)
                } else {
                    ToastUtils.showToastCenter(msg)
                }
            }
            "/service-company/update-arrive-automatically" -> {
                LogUtil.d(TAG, "更新自动到达")
            }
        }
    }

    /**
     * The back key first tells the home page about the task and opens MainActivity, then still
     * lets the default back handling run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //带回任务通知到首页
            EventBusUtils.post(
                DriverMessageEvent(
                    2,
                    mTaskId
                )
            )
            MainActivity.startActivity(this@MapActivity)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Unregisters from EventBus first so no event reaches the activity while it is torn down.
     * Overlays are cleared before the map view is destroyed, and the location client is released
     * last.
     */
    override fun onDestroy() {
        EventBusUtils.unregister(this)
        mPresenter?.detachView()
        mMenuItemDialog?.dismiss()
        mAMap?.clear()
        mAMap = null
        act_map_mapView?.onDestroy()
        stopLocation()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MapActivity"
        /**
         * The extra keys must match those read in initNewTask: taskId, nodeStatus and title.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            taskId: Long,
            nodeStatus: Int,
            title: String?
        ) {
            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra("nodeStatus", nodeStatus)
            intent.putExtra("title", title)
            intent.putExtra("taskId", taskId)
            context.startActivity(intent)
        }
    }
}
