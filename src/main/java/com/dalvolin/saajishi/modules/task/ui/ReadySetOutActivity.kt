/*
 * Runs the screen where a user gets ready to set out on a task. It loads the task row and its
 * order details from the local database using the taskId extra and shows them. It gets one
 * location fix and asks for a driving route to the order's outset coordinates, then shows the
 * remaining distance. The dial and set-out buttons pass through permission checks, a booking-time
 * check and the presenter's monthly mileage check before the task status is written as 3 and
 * ActivityUtils.startActivity is called with the task id. A dial started in set-out mode leaves
 * isSetOut true, so onStart performs the departure when the call returns. Event bus messages can
 * close the screen or reload its order data, and MapView lifecycle calls are forwarded throughout.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.RouteSearch.DriveRouteQuery
import com.amap.api.services.route.RouteSearch.FromAndTo
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener
import com.amap.api.services.route.WalkRouteResult
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.eventbus.CancelTaskEvent
import com.dalvolin.saajishi.core.eventbus.ReviseTaskEvent
import com.dalvolin.saajishi.core.utils.ActivityUtils
import com.dalvolin.saajishi.core.utils.AppUtil
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.JSONUtils
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerOrderStateActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.OrderStateActivityModule
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity
import com.dalvolin.saajishi.modules.im.StartChatMgr
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean
import com.dalvolin.saajishi.modules.map.DrivingRouteOverLay
import com.dalvolin.saajishi.modules.register.ui.RegisterCarMileageActivity
import com.dalvolin.saajishi.modules.task.bean.MenuItem
import com.dalvolin.saajishi.modules.task.presenter.ReadySetOutPresenter
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.map.MapUtils
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.dialog.MenuItemDialog
import com.dalvolin.saajishi.view.dialog.ShowBottomSheetDialog
import com.dalvolin.saajishi.view.viewholder.DetailDesHolder
import kotlinx.android.synthetic.main.activity_ready_set_out.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * 准备出发
 */
class ReadySetOutActivity : BaseActivity(), OnRouteSearchListener, OnGeocodeSearchListener, LocationSource,
    AMapLocationListener, IView, View.OnClickListener {

    /**
     * Hosts the map. It is taken from the layout in initView and gets every lifecycle call the
     * activity forwards, down to onDestroy, where it is released.
     */
    private var mMapView: MapView? = null
    /**
     * Device position from the latest successful fix. It stays null until onLocationChanged runs,
     * and route planning only starts once it is set.
     */
    private var mStartLatLng: LatLng? = null
    /**
     * Route target parsed from the order's outsetLat and outsetLng strings in initOrderTaskInfo.
     * It stays null if either string is empty, and keeps its old value when a refresh brings empty
     * coordinates.
     */
    private var mEndLatLng: LatLng? = null

    var mAMap: AMap? = null
    private var mUiSettings: UiSettings? = null
    /**
     * Read from the taskId extra and 0 if that extra is absent. Every database query, status
     * update and event match in this class is keyed on it.
     */
    var mTaskId: Long = 0
    /**
     * Copied from the current-task row. The value 1 makes both dial buttons check mBookTime before
     * they go on.
     */
    private var mOrderType = 0
    /**
     * Time in milliseconds held as a string. onClick parses it with toLong, which throws
     * NumberFormatException if it holds anything but an integer.
     */
    private var mBookTime: String? = null

    private var mDesHolder: DetailDesHolder? = null
    /**
     * Created lazily in activate and set back to null in stopLocation, so startLocation does
     * nothing until the map has called activate.
     */
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Stored in activate. Each successful fix is passed to it so the map draws the current
     * position.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null     //定位监听的回调
    private var mRouteSearch: RouteSearch? = null

    /**
     * The row for this task from the current-task table, or null when there is none.
     * saveDialPhoneState writes its isDialPhone flag back.
     */
    private var mDBCurrentTask: dbCurrentTask? = null

    /**
     * Flipped on every location fix in onRoutePlanning. A route search is issued only when the
     * flip makes it true, so fixes 1, 3 and 5 search while 2 and 4 are skipped.
     */
    private var isRouteDrive = false
    private var mGeocodeSearch: GeocodeSearch? = null
    /**
     * Set by the dial dialog callbacks to the mode popupDialPhone was opened with. When it is
     * true, onStart treats the return from the phone call as the moment to set out.
     */
    private var isSetOut = false

    /**
     * Injected by the Dagger component built in initView, and null before that call.
     */
    @Inject
    @JvmField
    var presenter: ReadySetOutPresenter? = null
    /**
     * Order detail row loaded in initOrderTaskInfo. It is passed to the phone dialog and the chat
     * start, and is null when the database has no row for the task.
     */
    var mOrderTaskInfo: dbOrderTaskInfo? = null

    /**
     * Built by initMenuItem. The click handler in initView relies on index 0 being order details
     * and index 1 being the online chat.
     */
    var mMenuItemList: MutableList<MenuItem>? = null
    /**
     * The four phone fields are copied from mOrderTaskInfo, and each one backs one dialPhone
     * callback. An empty value shows a toast instead of dialing.
     */
    private var mCarOwnerPhone: String? = null
    private var mClientPhone: String? = null
    private var mRecipientPhone: String? = null
    private var mReportPhone: String? = null
    var mPlateNumber: String? = null
    var mTypeName: String? = null
    var mMileage: String? = null
    /**
     * Filled from the current-task row in initView and forwarded in the bundle that the menu's
     * first entry opens.
     */
    var mOrderId: Long = 0
    var mTaskStatus = 0
    var mHaveDestination = 0
    var isReportUploaded = false

    override fun initLayout() {
        setContentView(R.layout.activity_ready_set_out)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here so that cancelTaskEvent and reviseTaskEvent are delivered. onDestroy
        // unregisters it.
        EventBusUtils.register(this)
        // Builds the component and injects presenter. This has to happen before any button handler
        // reaches the presenter.
        DaggerOrderStateActivityComponent.builder().orderStateActivityModule(OrderStateActivityModule(this, this))
            .build()
            .`in`(this)

        val title = intent.getStringExtra("title")
        mTaskId = intent.getLongExtra("taskId", 0)
        setImmerse(this)
        setTitle(title)
        initLeftButton(true, null)
        // The list has to exist before the right button's click handler passes it to the dialog.
        initMenuItem()
        val context: Context = this
        // One dialog instance is created here and reused for every click of the right button.
        val menuItemDialog = MenuItemDialog(context)
        initRightButton(true, R.mipmap.ic_right_head).setOnClickListener {
            // position indexes mMenuItemList: 0 opens order details, 1 starts a chat, and any
            // other position does nothing.
            menuItemDialog.showMenuItemDialog(this, mMenuItemList) { position ->
                if (position == 0) {
                    // The bundle reads the fields at click time, so it carries the values loaded
                    // from the current-task row further down in initView.
                    val bundle = Bundle()
                    bundle.putLong("taskId", mTaskId)
                    bundle.putLong("orderId", mOrderId)
                    bundle.putString("title", mPlateNumber)
                    bundle.putString("typeName", mTypeName)
                    bundle.putInt("position", 0)
                    bundle.putInt("taskStatus", mTaskStatus)
                    bundle.putInt("haveDestination", mHaveDestination)
                    bundle.putBoolean("reportUploaded", isReportUploaded)
                    OrderDetailsActivity.startActivity(context, bundle)
                } else if (position == 1) {
                    // With no order details there is nothing to pass to the chat, so the click is
                    // ignored.
                    if (mOrderTaskInfo == null) return@showMenuItemDialog
                    StartChatMgr.startChat(
                        mOrderTaskInfo!!.isPlatForm,
                        mOrderTaskInfo!!.orderNumber,
                        mOrderTaskInfo!!.caseNo,
                        this
                    )
                }
            }

        }

        // The holder has to exist before initOrderTaskInfo, which dereferences it with !!.
        if (mDesHolder == null) {
            mDesHolder = DetailDesHolder()
        }
        detail_fl_des.addView(mDesHolder?.mHolderView)

        if (mRouteSearch == null) {
            mRouteSearch = RouteSearch(context)
        }
        // Route results come back through onDriveRouteSearched because this activity is the
        // listener.
        mRouteSearch?.setRouteSearchListener(this)
        mMapView = findViewById(R.id.map)
        // MapView gets the saved state here. The AMap object itself is fetched later, in initData.
        mMapView?.onCreate(savedInstanceState)

        // When no current-task row exists, the fields below keep their defaults and no sound is
        // played.
        mDBCurrentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        if (mDBCurrentTask != null) {
            mOrderId = mDBCurrentTask!!.orderId
            mTypeName = mDBCurrentTask!!.typeName
            mPlateNumber = mDBCurrentTask!!.faultPlateNumber
            mTaskStatus = mDBCurrentTask!!.taskStatus
            mHaveDestination = mDBCurrentTask!!.haveDestination
            isReportUploaded = mDBCurrentTask!!.reportUploaded
            mOrderType = mDBCurrentTask!!.orderType
            mBookTime = mDBCurrentTask!!.bookTime
            // If a call was already recorded for the task, the plain set-out button is shown
            // again.
            showSetOutBt(mDBCurrentTask!!.isDialPhone)
            MusicPlayerUtils.getInstance().startPlay(R.raw.jn_contact_owner)
        }

        // All three buttons are handled in onClick.
        bt_dial_phone.setOnClickListener(this)
        bt_dial_set_out.setOnClickListener(this)
        bt_out.setOnClickListener(this)
    }


    private fun initMenuItem() {
        mMenuItemList = ArrayList()
        mMenuItemList?.add(MenuItem("查看订单详情"))
        mMenuItemList?.add(MenuItem("在线客服"))
    }


    override fun initData() {
        // The map has to be fetched before setUpMap runs. setUpMap has to run before
        // initOrderTaskInfo, because getAddress dereferences mGeocodeSearch with !!.
        mAMap = mMapView?.map
        mUiSettings = mAMap?.uiSettings
        setUpMap()
        initOrderTaskInfo()
        // Location only starts after fine location permission is granted. Denial sends the user to
        // the app settings, and no fix is requested.
        SoulPermission.getInstance()
            .checkAndRequestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                object : CheckRequestPermissionListener {
                    override fun onPermissionOk(permission: Permission) {
                        // This relies on activate having created mLocationClient. Otherwise only
                        // the progress indicator appears.
                        startLocation()
                    }

                    override fun onPermissionDenied(permission: Permission) {
                        SoulPermission.getInstance().goApplicationSettings()
                    }
                })
    }

    /**
     * 取消订单事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelTaskEvent(cancelTaskEvent: CancelTaskEvent) {
        // The payload is cast to String, so a data value of any other type throws
        // ClassCastException.
        val content: String = cancelTaskEvent.data as String
        // Only typeId 1 is handled. The JSON field jnId is compared with the task id, so a payload
        // with jnId 42 closes the screen only when mTaskId is 42.
        if (cancelTaskEvent.typeId == 1) {
            val jsonObject = JSONUtils.toJSONObject(content)
            if (jsonObject != null) {
                val id = JSONUtils.getInt(jsonObject, "jnId").toLong()
                if (id == mTaskId) {
                    LogUtil.i(TAG, "CancelTaskEvent:  取消订单: $id")
                    finish()
                }
            }
        }
    }

    /**
     * 修改订单信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reviseTaskEvent(reviseTaskEvent: ReviseTaskEvent) {
        val type: Int = reviseTaskEvent.type
        val extras: String? = reviseTaskEvent.extras
        // Only type 1 triggers a reload. A /task/task-info response in onSuccess stores the order
        // and reruns initOrderTaskInfo.
        if (type == 1) {
            LogUtil.d(TAG, "ReviseTaskEvent: 修改订单通知: $extras")
            presenter?.GetCurrentTaskInfo(mTaskId)
        }
    }

    /**
     * Loads the order row for mTaskId and fills the detail views from it. It runs from initData
     * and again after a refreshed order is stored, so a view that is set only on some branches
     * keeps its previous text on a rerun.
     */
    private fun initOrderTaskInfo() {
        mOrderTaskInfo = OrderTaskInfoDaoOpe.queryTaskId(mTaskId)
        mCarOwnerPhone = mOrderTaskInfo?.carOwnerPhone
        mClientPhone = mOrderTaskInfo?.clientPhone
        mRecipientPhone = mOrderTaskInfo?.recipientPhone
        mReportPhone = mOrderTaskInfo?.reportPhone
        val faultPlateNumber = mOrderTaskInfo?.faultPlateNumber
        val carColor = mOrderTaskInfo?.carColor
        val orderType = mOrderTaskInfo?.typeName
        val feeStandard = mOrderTaskInfo?.feeStandard
        val bridgeType = mOrderTaskInfo?.bridgeType
        val wheelType = mOrderTaskInfo?.wheelType
        val wheelStandard = mOrderTaskInfo?.wheelStandard
        // Only 0 and 1 have labels. Any other fee standard, or a null one, leaves the text
        // unchanged.
        if (feeStandard != null && feeStandard == 0) {
            tv_payment_methods.text = "签单"
        } else if (feeStandard != null && feeStandard == 1) {
            tv_payment_methods.text = "收现"
        }
        tv_order_type.text = mOrderTaskInfo?.typeName
        tv_client_name.text = mOrderTaskInfo?.customerName
        tv_car_brand.text = mOrderTaskInfo?.carBrand
        tv_car_model.text = mOrderTaskInfo?.carModel
        tv_vip_type.text = mOrderTaskInfo?.vipType
        tv_address.text = mOrderTaskInfo?.outsetAddress
        val ownerBear = mOrderTaskInfo?.ownerBear
        // The mileage and price rows appear only when haveDestination is 1, so a
        // superKilometerPrice of 5 shows 5元/KM. The owner-bear row also needs non-empty text.
        if (mOrderTaskInfo?.haveDestination == 1) {
            ll_free_trailer_mileage.visibility = View.VISIBLE
            ll_super_kilometer_price.visibility = View.VISIBLE
            tv_superKilometerPrice.text = String.format("%s元/KM", mOrderTaskInfo!!.superKilometerPrice)
            tv_free_trailer_mileage.text = String.format("%sKM", mOrderTaskInfo!!.freeTrailerMileage)
            ll_owner_bear.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(ownerBear)) {
                tv_owner_bear.text = ownerBear
            } else {
                ll_owner_bear.visibility = View.GONE
            }
        } else {
            ll_free_trailer_mileage.visibility = View.GONE
            ll_super_kilometer_price.visibility = View.GONE
            ll_owner_bear.visibility = View.GONE
        }
        // A 新车 order shows a placeholder. Otherwise the colour follows the plate in parentheses,
        // so plate A12345 with colour 蓝 gives A12345(蓝). An empty plate leaves the text as it was.
        if ("新车" == orderType) {
            tv_plate_number.text = "(无)"
        } else if (!TextUtils.isEmpty(faultPlateNumber)) {
            if (!TextUtils.isEmpty(carColor)) {
                val carColorStr = "($carColor)"
                tv_plate_number.text = String.format("%s%s", faultPlateNumber, carColorStr)
            } else {
                tv_plate_number.text = faultPlateNumber
            }
        }
        // A value of 车主自费 is drawn in red and any other value in black. An empty value shows 无 in
        // black.
        if (!TextUtils.isEmpty(bridgeType)) {
            if ("车主自费" == bridgeType) {
                tv_bridge_type.setTextColor(ContextCompat.getColor(this, R.color.common_red))
            } else {
                tv_bridge_type.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            tv_bridge_type.text = bridgeType
        } else {
            tv_bridge_type.setTextColor(ContextCompat.getColor(this, R.color.black))
            tv_bridge_type.text = "无"
        }
        if (!TextUtils.isEmpty(wheelType)) {
            if ("车主自费" == wheelType) {
                tv_wheel_type.setTextColor(ContextCompat.getColor(this, R.color.common_red))
            } else {
                tv_wheel_type.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            tv_wheel_type.text = wheelType
        } else {
            tv_wheel_type.setTextColor(ContextCompat.getColor(this, R.color.black))
            tv_wheel_type.text = "无"
        }
        // The wheel standard row is hidden when its value is empty.
        if (!TextUtils.isEmpty(wheelStandard)) {
            if ("车主自费" == wheelType) {
                tv_wheel_standard.setTextColor(ContextCompat.getColor(this, R.color.common_red))
            } else {
                tv_wheel_standard.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            ll_wheel_standard.visibility = View.VISIBLE
            tv_wheel_standard.text = wheelStandard
        } else {
            ll_wheel_standard.visibility = View.GONE
        }
        val outsetLat = mOrderTaskInfo?.outsetLat
        val outsetLng = mOrderTaskInfo?.outsetLng
        LogUtil.d(TAG, "outsetLat: $outsetLat   outsetLng: $outsetLng")
        if (!TextUtils.isEmpty(outsetLat) && !TextUtils.isEmpty(outsetLng)) {
            mEndLatLng = LatLng(outsetLat!!.toDouble(), outsetLng!!.toDouble())
        }
        if (mEndLatLng != null) {
            // Starts a reverse geocode for the target. Its result is delivered to
            // onRegeocodeSearched.
            getAddress(MapUtils.convertToLatLonPoint(mEndLatLng))
        }
        val taskRemarks = mOrderTaskInfo?.taskRemarks
        // The remarks box always gets text, and falls back to a fixed placeholder when there are
        // no remarks.
        if (!TextUtils.isEmpty(taskRemarks)) {
            mDesHolder!!.setDataAndRefreshHolderView(taskRemarks)
        } else {
            mDesHolder!!.setDataAndRefreshHolderView("无备注信息")
        }
    }

    /**
     * 定位圈移动
     */
    private fun startLocation() {
        // Before activate has run, the client is null and this call does nothing.
        mLocationClient?.startLocation()
        LogUtil.d(TAG, "----- startLocation ")
        // The indicator stays up until onRoutePlanning issues a route search, which is where it is
        // hidden.
        showProgress()
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // Making this activity the location source and turning on my-location lets the map call
        // activate, which creates the location client.
        mAMap?.setLocationSource(this)
        mAMap?.uiSettings?.isMyLocationButtonEnabled = true
        mAMap?.isMyLocationEnabled = true
        // Starts at zoom level 3 until a route overlay zooms to its span.
        mAMap?.moveCamera(CameraUpdateFactory.zoomTo(3F))
        mUiSettings?.isZoomControlsEnabled = false
        mUiSettings?.isMyLocationButtonEnabled = false
        mUiSettings?.isScaleControlsEnabled = false
        if (mGeocodeSearch == null) {
            mGeocodeSearch = GeocodeSearch(this)
        }
        mGeocodeSearch?.setOnGeocodeSearchListener(this)
        // On the first run mEndLatLng is still null here, because initOrderTaskInfo sets it
        // afterwards.
        if (mEndLatLng != null) {
            getAddress(MapUtils.convertToLatLonPoint(mEndLatLng))
        }
    }

    private fun onRoutePlanning() {
        // With no fix yet but a known target, nothing happens. The toast appears only when both
        // points are missing.
        if (mStartLatLng != null || mEndLatLng != null) {
            if (mStartLatLng != null) {
                // 每次定位交替开启/跳过路线规划
                isRouteDrive = !isRouteDrive
                if (isRouteDrive) {
                    val fromAndTo = FromAndTo(
                        MapUtils
                            .convertToLatLonPoint(mStartLatLng), MapUtils.convertToLatLonPoint(mEndLatLng)
                    )
                    // Asks for a single default driving route with no waypoints or avoid areas.
                    // The answer arrives in onDriveRouteSearched.
                    val driveRouteQuery = DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "")
                    mRouteSearch?.calculateDriveRouteAsyn(driveRouteQuery)
                    hideProgress()
                }
            }
        } else {
            ToastUtils.showToast("正在定位中，请稍等...")
        }
    }

    /**
     * 位置转详细地址
     */
    private fun getAddress(latLonPoint: LatLonPoint) {
        // Searches within 200 meters of the point, using the autonavi coordinate type.
        val query = RegeocodeQuery(latLonPoint, 200f, "autonavi")
        // mGeocodeSearch is created in setUpMap. If it has not run yet, the !! throws.
        mGeocodeSearch!!.getFromLocationAsyn(query) // 设置异步逆地理编码请求
    }

    /**
     * 驾车路线搜索
     */
    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, errorCode: Int) {
        // The map is cleared on every result, including a failed one, so a failed search also
        // removes the previous route.
        mAMap?.clear()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // The overlay is built on a worker thread, and only the mileage text is posted back to
            // the UI thread.
            Thread(Runnable {
                if (driveRouteResult != null && driveRouteResult.paths != null && driveRouteResult.paths.size > 0) {
                    // Only the first returned path is drawn and measured.
                    val drivePath = driveRouteResult.paths[0]
                    val drivingRouteOverLay = DrivingRouteOverLay(
                        this, mAMap, drivePath,
                        driveRouteResult.startPos,
                        driveRouteResult.targetPos, null
                    )
                    drivingRouteOverLay.setNodeIconVisibility(false) //设置节点marker是否显示
                    drivingRouteOverLay.setIsColorfulline(true) //是否用颜色展示交通拥堵情况
                    drivingRouteOverLay.removeFromMap()
                    drivingRouteOverLay.addToMap()
                    drivingRouteOverLay.zoomToSpan()
                    // Converts meters to kilometers rounded to two decimals. For 12346 m: 12.346
                    // times 100 is 1234.6, which rounds to 1235, and dividing by 100 gives
                    // 12.35KM. Below 1 km, for example 850 m giving 0.85, the text is replaced by
                    // an arrival notice.
                    val distance = (drivePath.distance / 1000 * 100).roundToInt() / 100f
                    mMileage = distance.toString() + "KM"
                    if (distance < 1) {
                        mMileage = "即将到达"
                    }
                    LogUtil.d(TAG, "当前坐标到终点坐标公里数: $mMileage")
                    runOnUiThread {
                        // The synthetic view lookup can yield null, so it is checked before its
                        // text is set.
                        if (tv_mileage != null) {
                            tv_mileage.text = mMileage
                        }
                    }
                }
            }).start()
        }
    }

    /**
     * Only driving routes are searched here, so the other route callbacks and both geocode
     * callbacks are left empty.
     */
    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, i: Int) {}
    override fun onRideRouteSearched(rideRouteResult: RideRouteResult, i: Int) {}
    override fun onBusRouteSearched(busRouteResult: BusRouteResult, i: Int) {}
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {}
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}

    /**
     * The map calls this when its location layer turns on. It stores the listener and creates the
     * client only once, set up for a single high-accuracy fix that is delivered to
     * onLocationChanged.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        mListener = onLocationChangedListener
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(this)
            val mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mLocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption.locationMode = AMapLocationMode.Hight_Accuracy
            //设置只要一次最新定位
            mLocationOption.isOnceLocation = true
            //设置定位参数
            mLocationClient?.setLocationOption(mLocationOption)
        }
    }

    override fun deactivate() {
        // Stopping also destroys the client and nulls it, so a later activate builds a fresh one.
        stopLocation()
    }

    private fun stopLocation() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // errorCode 0 marks a successful fix. Failures are only logged and no route is planned, so
        // the progress indicator stays.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            mListener?.onLocationChanged(aMapLocation)
            mStartLatLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
            LogUtil.d(TAG, "onLocationChanged: " + aMapLocation.address)
            // On the first fix, isRouteDrive flips from false to true and a route search is
            // issued.
            onRoutePlanning()
        } else {
            val errCode = aMapLocation?.errorCode
            val errInfo = aMapLocation?.errorInfo
            LogUtil.d(TAG, "onLocationChanged:  code: $errCode  errorInfo: $errInfo")
        }
    }

    override fun onStart() {
        super.onStart()
        // isSetOut is only true after a dial started in set-out mode, so coming back from that
        // call performs the departure.
        if (isSetOut) {
            startActivityOut()
        }
    }

    private fun startActivityOut() {
        // Writes status 3 for the task, calls ActivityUtils.startActivity with the task id and
        // closes this screen.
        CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 3)
        ActivityUtils.startActivity(this, mTaskId)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // MapView has to receive the activity's resume and pause calls.
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }

    companion object {
        private const val TAG = "ReadySetOutActivity"

        @JvmStatic
        fun startActivity(context: Context, taskId: Long, nodeStatus: Int, isDestination: Boolean, title: String?) {
            val intent = Intent(context, ReadySetOutActivity::class.java)
            intent.putExtra("nodeStatus", nodeStatus)
            intent.putExtra("isDestination", isDestination)
            intent.putExtra("title", title)
            intent.putExtra("taskId", taskId)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // The map fields are nulled and the location client is stopped and destroyed. stopLocation
        // uses safe calls, so an already-null client is skipped.
        presenter?.detachView()
        EventBusUtils.unregister(this)
        mAMap = null
        mMapView?.onDestroy()
        mMapView = null
        mRouteSearch = null
        mGeocodeSearch = null
        stopLocation()
        LogUtil.i(TAG, "onDestroy")
        super.onDestroy()
    }

    /**
     * 请求拨打电话
     */
    private fun callPhone(isSetOut: Boolean, des1: String) {
        // des1 is only a log label. setOut is passed on to popupDialPhone, which copies it into
        // isSetOut once a number is dialed.
        SoulPermission.getInstance()
            .checkAndRequestPermission(
                Manifest.permission.CALL_PHONE,
                object : CheckRequestPermissionListener {
                    override fun onPermissionOk(permission: Permission) {
                        popupDialPhone(isSetOut)
                        LogUtil.d(TAG, des1)
                    }

                    override fun onPermissionDenied(permission: Permission) {
                        SoulPermission.getInstance().goApplicationSettings()
                    }
                })
    }

    /**
     * 出发
     */
    private fun onSetOut() {
        showProgress()
        setProgressCancelable(true)
        // The same status write and navigation as startActivityOut, wrapped in a progress
        // indicator.
        CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 3)
        ActivityUtils.startActivity(this, mTaskId)
        hideProgress()
        finish()
    }

    private fun onDialSetOut() {
        // With no SIM card no call can be placed, so the task sets out at once. Otherwise the user
        // picks a number first, and the departure happens in onStart after the call.
        if (!AppUtil.isHasSimCard(this)) {
            startActivityOut()
        } else {
            callPhone(true, "--拨打并出发--")
        }
    }

    //弹窗选择拨打的电话
    private fun popupDialPhone(setOut: Boolean) {
        // Each of the first four callbacks dials one stored number only when it is not empty. It
        // records the dial on the task row and through the presenter, and shows the set-out button
        // only in plain-dial mode. The fifth dials a fixed number without recording anything or
        // changing isSetOut.
        ShowBottomSheetDialog.getDetailsDialPhoneDialog(
            this,
            mOrderTaskInfo,
            object : ShowBottomSheetDialog.DialPhoneListener {
                override fun dialPhone1() {
                    if (!TextUtils.isEmpty(mCarOwnerPhone)) {
                        // Set before dialing so that onStart sees it when the call returns to this
                        // activity.
                        isSetOut = setOut
                        showSetOutBt(!setOut)
                        //记录已拨打电话
                        saveDialPhoneState()
                        AppUtil.CallPhone(this@ReadySetOutActivity, this@ReadySetOutActivity, mTaskId, mCarOwnerPhone)
                        presenter!!.UpdateWarningAl(mTaskId)
                    } else {
                        ToastUtils.showToast("号码为空")
                    }
                }

                override fun dialPhone2() {
                    if (!TextUtils.isEmpty(mClientPhone)) {
                        isSetOut = setOut
                        showSetOutBt(!setOut)
                        //记录已拨打电话
                        saveDialPhoneState()
                        AppUtil.CallPhone(this@ReadySetOutActivity, this@ReadySetOutActivity, mTaskId, mClientPhone)
                        presenter!!.UpdateWarningAl(mTaskId)
                    } else {
                        ToastUtils.showToast("号码为空")
                    }
                }

                override fun dialPhone3() {
                    if (!TextUtils.isEmpty(mReportPhone)) {
                        isSetOut = setOut
                        showSetOutBt(!setOut)
                        //记录已拨打电话
                        saveDialPhoneState()
                        AppUtil.CallPhone(this@ReadySetOutActivity, this@ReadySetOutActivity, mTaskId, mReportPhone)
                        presenter!!.UpdateWarningAl(mTaskId)
                    } else {
                        ToastUtils.showToast("号码为空")
                    }
                }

                override fun dialPhone4() {
                    if (!TextUtils.isEmpty(mRecipientPhone)) {
                        isSetOut = setOut
                        showSetOutBt(!setOut)
                        //记录已拨打电话
                        saveDialPhoneState()
                        AppUtil.CallPhone(this@ReadySetOutActivity, this@ReadySetOutActivity, mTaskId, mRecipientPhone)
                        presenter!!.UpdateWarningAl(mTaskId)
                    } else {
                        ToastUtils.showToast("号码为空")
                    }
                }

                override fun dialPhone5() {
                    AppUtil.CallPhone(this@ReadySetOutActivity, this@ReadySetOutActivity, mTaskId, "01000000000")
                }
            }).show()
    }

    /**
     * 回到本页面显示出发button
     */
    private fun showSetOutBt(isSetOut: Boolean) {
        // This only ever shows the button. A false argument leaves its visibility as it was.
        if (isSetOut) {
            bt_out.visibility = View.VISIBLE
        }
    }

    /**
     * 记录已拨打电话
     */
    private fun saveDialPhoneState() {
        // Persisting the flag lets initView show the set-out button the next time the screen opens
        // for this task.
        if (mDBCurrentTask != null) {
            mDBCurrentTask!!.isDialPhone = true
            CurrentTaskDaoOpe.updateTask(mDBCurrentTask)
        }
    }

    private fun getOrderInfoSuccess(content: OrderTaskInfoBean) {
        // Inserts the fetched order when no row exists for the task and updates it otherwise, then
        // reloads the views from the stored row.
        if (!OrderTaskInfoDaoOpe.isOrderTaskExists(mTaskId)) {
            OrderTaskInfoDaoOpe.insertOrderTaskInfo(content)
        } else {
            OrderTaskInfoDaoOpe.updateOrderInfo(content)
        }
        initOrderTaskInfo()
    }


    /**
     * content is stored in preferences under BEGINNING_MILEAGE. When it is false, only role type 2
     * goes on; other roles are sent to register mileage and the task does not set out. isSetOut
     * true takes the dial-and-go path, and false the direct departure.
     */
    fun onMonthMileageStatusSuccess(content: Boolean, isSetOut: Boolean) {
        hideProgress()
        SPUtil.putBoolean(MyApplication.getContext(), Constants.BEGINNING_MILEAGE, content)
        if (content) {
            if (isSetOut) {
                onDialSetOut()
            } else {
                onSetOut()
            }
        } else {
            if (UserLoginDataUtils.getUserRoleType(MyApplication.getContext()) == 2) {
                if (isSetOut) {
                    onDialSetOut()
                } else {
                    onSetOut()
                }
            } else {
                startActivity(RegisterCarMileageActivity::class.java, Bundle())
            }
        }
    }

    /**
     * A failed check does not block the user, and the chosen departure path runs anyway.
     */
    fun onMonthMileageStatusFailure(isSetOut: Boolean) {
        hideProgress()
        if (isSetOut) {
            onDialSetOut()
        } else {
            onSetOut()
        }
    }

    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        // Responses of any other type are ignored.
        when (type) {
            "/task/update-warningAl" -> {
                LogUtil.d(TAG, "出发拨打电话记录成功")
            }
            "/task/task-info" -> {
                getOrderInfoSuccess(o as OrderTaskInfoBean)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //出发并拨打
            R.id.bt_dial_set_out -> {
                // A type 1 order with a stored book time asks for confirmation when set-out is
                // more than 90 minutes early, that is 1*3600000 + 30*60000 = 5,400,000 ms. A
                // booking 2 hours ahead shows the dialog, while one 1 hour ahead goes straight on.
                if (mOrderType == 1) {
                    val bookTime = mBookTime
                    if (!TextUtils.isEmpty(bookTime)) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (bookTime!!.toLong() - currentTimeMillis > (1 * 3600000 + 30 * 60000)) {
                            val mDialogUtil = DialogUtil("不出发", "出发")
                            mDialogUtil.showDialog(
                                this,
                                "提醒",
                                "此单为预约车,是否现在出发",
                                { _ ->
                                    showProgress()
                                    setProgressCancelable(true)
                                    // Passes true, which matches the isSetOut argument that
                                    // selects onDialSetOut in the mileage status methods.
                                    presenter?.onMonthMileageStatus(true)
                                }, {})
                        } else {
                            showProgress()
                            setProgressCancelable(true)
                            presenter?.onMonthMileageStatus(true)
                        }
                    } else {
                        showProgress()
                        setProgressCancelable(true)
                        presenter?.onMonthMileageStatus(true)
                    }
                } else {
                    showProgress()
                    setProgressCancelable(true)
                    presenter?.onMonthMileageStatus(true)
                }
            }
            //拨打电话
            R.id.bt_dial_phone -> {
                // The same booking-time rule as above, but here the press only dials, with no
                // mileage check. The set-out button appears once a number is chosen.
                if (mOrderType == 1) {
                    val bookTime = mBookTime
                    if (!TextUtils.isEmpty(bookTime)) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (bookTime!!.toLong() - currentTimeMillis > (1 * 3600000 + 30 * 60000)) {
                            val mDialogUtil = DialogUtil("不出发", "出发")
                            mDialogUtil.showDialog(
                                this,
                                "提醒",
                                "此单为预约车,是否现在出发",
                                { _ ->
                                    callPhone(false, "--拨打--")
                                }, {})
                        } else {
                            callPhone(false, "--拨打--")
                        }
                    } else {
                        callPhone(false, "--拨打--")
                    }
                } else {
                    callPhone(false, "--拨打--")
                }
            }
            //出发
            R.id.bt_out -> {
                showProgress()
                setProgressCancelable(true)
                // Passes false, which matches the isSetOut argument that selects onSetOut, a
                // departure without a phone call.
                presenter?.onMonthMileageStatus(false)
            }
        }
    }
}
