/*
 * Lets the user pick a new destination address for a stored task. Typing or choosing a city runs
 * an AMap POI keyword search limited to chosenCity, and the results replace the rows of mPoiList,
 * which the RecyclerView adapter displays. Once a location fix exists, a driving-distance query
 * also fills each row's curDistance. Tapping a row selects it, empties the list, drops a marker
 * and enables the confirm button. Confirming caches the pick in history and, depending on
 * SwitchType, either uploads it directly or first routes from the task's stored end point and asks
 * for review if the route reaches the configured mileage. The presenter's success callback writes
 * the new end point to both task tables and finishes.
 */
package com.dalvolin.saajishi.modules.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.constants.Constant
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.constants.Temp
import com.dalvolin.saajishi.core.eventbus.DriverMessageEvent
import com.dalvolin.saajishi.core.eventbus.ReviseTaskEvent
import com.dalvolin.saajishi.core.utils.ActivityUtils
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerPoiSearchActivityComponent
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo
import com.dalvolin.saajishi.greendao.db.AppConfigDaoOpe
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter
import com.dalvolin.saajishi.modules.map.bean.PoiItemBean
import com.dalvolin.saajishi.modules.task.bean.ChangeAddress
import com.dalvolin.saajishi.tools.cache.ACache
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.map.DriveRouteQueryTools
import com.dalvolin.saajishi.tools.map.MapUtils
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableEditText
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity

import javax.inject.Inject

/**
 * 地图搜索
 */
class PoiSearchActivity : BaseActivity(),
    PoiSearch.OnPoiSearchListener, LocationSource, AMapLocationListener, IView, DistanceSearch.OnDistanceSearchListener {

    private var aMap: AMap? = null
    private var mMapView: MapView? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null     //定位监听的回调
    private var mLocationClient: AMapLocationClient? = null   //定位客户端
    private var mLocationOption: AMapLocationClientOption? = null   //定位客户端选项
    /**
     * Set only by a successful location fix; it is the destination of each distance query, so
     * searches made before the first fix get no distances, and rows already listed are not updated
     * when a fix arrives later.
     */
    private var mStartLatLonPoint: LatLonPoint? = null      //定位点坐标
    private var mUiSettings: UiSettings? = null     //实例化UiSettings类对象
    private var mAdapter: PoiSearchAdapter? = null
    /**
     * The one list the adapter shows. It starts as history in reverse, is replaced by each
     * non-empty search result, and is emptied when a row is tapped. Row index i here must match
     * distance origin i + 1 in onDistanceSearched.
     */
    private var mPoiList = mutableListOf<PoiItemBean>()
    private var mChangeAddress: ChangeAddress? = null
    /**
     * History in the order it was confirmed, newest last, persisted as JSON under
     * Constant.POI_HISTORY; it stays null when nothing is cached until the first confirm creates
     * it.
     */
    private var mPoiListHistory: MutableList<PoiItemBean>? = null
    /**
     * Currently selected row; every non-empty search result resets it to null, so confirming again
     * needs a fresh tap.
     */
    private var mPoiItem: PoiItemBean? = null
    private var chooseCity: String? = null
    private var mDriveRouteQueryTools: DriveRouteQueryTools? = null
    /**
     * Read from the intent; 1 uploads the address at once, 2 runs the route check in
     * changeAddress, any other value only saves history on confirm.
     */
    private var mSwitchType: Int = 0
    private var mTaskId: Long = 0
    private var mDbCurrentTask: dbCurrentTask? = null
    private var mDbOrderInfo: dbOrderTaskInfo? = null
    /**
     * Kilometre threshold for the route check; it stays 0 when the config row or value is missing,
     * in which case every route distance of zero or more reaches it and goes to the review dialog.
     */
    private var mAppConfigMile: Int = 0
    private var distanceSearch: DistanceSearch? = null
    /**
     * Origins of the latest distance query, used to drop answers that belong to an earlier search.
     */
    private var mDistanceOrigins: List<LatLonPoint>? = null

    /**
     * Filled by the Dagger component in initData; every call goes through ?. so nothing is sent
     * while it is null.
     */
    @Inject
    @JvmField
    var mPresenter: OrderPresenter? = null

    override fun initLayout() {
        setContentView(R.layout.activity_sub_poi_search)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("地址选择")
        initLeftButton(true, null)
        initMap(savedInstanceState)
        //获取我当前城市信息
        chooseCity = Temp.myCityName
        // Keys written by openActivity; when absent, SwitchType and TaskId default to 0, and a
        // task id of 0 is still used for both database lookups.
        mSwitchType = intent.getIntExtra("SwitchType", 0)
        mTaskId = intent.getLongExtra("TaskId", 0)
        setTitle(intent.getStringExtra("Title"))
        mDbCurrentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        mDbOrderInfo = OrderTaskInfoDaoOpe.queryTaskId(mTaskId)
        // Shows a placeholder while Temp.myCityName is empty; the same city is passed to each
        // search as the search area.
        findViewById<TextView>(R.id.tv_select_address).text = if (TextUtils.isEmpty(chooseCity)) "定位中" else chooseCity
        //输入关键字
        findViewById<ClearableEditText>(R.id.et_search_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Each keystroke starts a new asynchronous search, including for empty text;
                // because onPoiSearched ignores empty results, a query with no matches leaves the
                // previous rows on screen.
                search(charSequence.toString().trim { it <= ' ' })
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        //点击城市处理
        findViewById<TextView>(R.id.tv_select_address).setOnClickListener {
            // Picking a city reruns the search for the current text in that city; cancel and
            // locate do nothing.
            CityPicker.from(this@PoiSearchActivity)      //activity或fragment
                .enableAnimation(true) //启动动画
                .setLocatedCity(LocatedCity(Temp.myCityName, "", ""))     //APP自身已定位的城市
                .setHotCities(null)    //指定热门城市
                .setOnPickListener(object : OnPickListener {
                    override fun onPick(position: Int, data: City) {
                        chooseCity = data.name
                        findViewById<TextView>(R.id.tv_select_address).text = chooseCity
                        search(findViewById<ClearableEditText>(R.id.et_search_text).text!!.toString().trim { it <= ' ' })
                    }

                    override fun onCancel() {

                    }

                    override fun onLocate() {

                    }
                })
                .show()
        }
        //返回
        findViewById<TextView>(R.id.tv_select_cancel).setOnClickListener {
            finish()
        }
        //确定地址
        findViewById<Button>(R.id.bt_determine_location).setOnClickListener {
            // Copied into a local val so the null check smart-casts for the rest of the handler.
            val poiItem = mPoiItem
            if (poiItem == null) {
                ToastUtils.showToastCenter("请选择地址")
            } else {
                if (mPoiListHistory == null) {
                    mPoiListHistory = mutableListOf()
                }
                //去重
                for (i in 0 until mPoiListHistory!!.size) {
                    if (TextUtils.equals(mPoiListHistory!![i].toString(), poiItem.toString())) {
                        mPoiListHistory!!.removeAt(i)
                        break
                    }
                }
                mPoiListHistory!!.add(poiItem)
                val aCache = ACache.get(this@PoiSearchActivity)
                // The whole history list is rewritten on each confirm and read back in initData.
                aCache.put(Constant.POI_HISTORY, Gson().toJson(mPoiListHistory))
                mChangeAddress = ChangeAddress()
                mChangeAddress!!.taskId = mTaskId
                mChangeAddress!!.province = poiItem.provinceName
                mChangeAddress!!.city = poiItem.cityName
                mChangeAddress!!.district = poiItem.adName
                mChangeAddress!!.address = "${poiItem.provinceName}${poiItem.cityName}${poiItem.adName}${poiItem.title}${poiItem.snippet}"
                // Needs a task row for mTaskId; the !! throws if CurrentTaskDaoOpe found none.
                mChangeAddress!!.publicNo = mDbCurrentTask!!.publicNo
                // Without a point, lat and lng keep the defaults of a fresh ChangeAddress.
                if (poiItem.latLonPoint != null) {
                    mChangeAddress!!.lat = poiItem.latLonPoint!!.latitude
                    mChangeAddress!!.lng = poiItem.latLonPoint!!.longitude
                }

                // Case 2 builds its own ChangeAddress inside changeAddress, replacing the one
                // built above; case 1 uploads the one built here with the flag true.
                when (mSwitchType) {
                    2 -> {   //目的地修改
                        changeAddress("${poiItem.provinceName}${poiItem.cityName}${poiItem.adName}${poiItem.title}${poiItem.snippet}", mPoiItem)
                    }
                    1 -> {   //目的地补传
                        mPresenter?.updateAddress(mChangeAddress, true)
                    }
                }
            }
        }
    }

    /** 初始化地图 */
    private fun initMap(savedInstanceState: Bundle?) {
        // 获取地图控件引用
        mMapView = findViewById(R.id.map)
        // The MapView must receive onCreate with the saved state before its map is used; onResume,
        // onPause and onDestroy below forward the rest of the lifecycle.
        mMapView?.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = mMapView?.map
            mUiSettings = aMap?.uiSettings
        }
        //设置定位监听
        aMap?.setLocationSource(this)
        // 是否显示定位按钮
        aMap?.isMyLocationEnabled = false
        //设置指南针是否显示
        mUiSettings?.isCompassEnabled = false
        //设置地图的缩放按钮是否显示
        mUiSettings?.isZoomControlsEnabled = false
        //设置地图我的位置按钮是否显示
        mUiSettings?.isMyLocationButtonEnabled = false
        //设置比例尺控件是否显示
        mUiSettings?.isScaleControlsEnabled = false
        // 显示定位层并且可以触发定位
        aMap?.isMyLocationEnabled = true
        //实例化自定义的InfoWindow
        val iwa = InfoWinAdapter()
        //给地图设置适配器
        aMap!!.setInfoWindowAdapter(iwa)
    }

    override fun initData() {
        // Injection happens here, so mPresenter is null until this line has run.
        DaggerPoiSearchActivityComponent.builder().orderPresenterModule(OrderPresenterModule(this)).build().initPoiSearchActivity(this)
        if (distanceSearch == null) distanceSearch = DistanceSearch(this)
        distanceSearch?.setDistanceSearchListener(this)

        val config = AppConfigDaoOpe.queryAppConfig(Constants.APP_CHANGE_MILE)
        if (config != null) {
            val configValue = config.configValue
            if (!TextUtils.isEmpty(configValue)) {
                // A value that is not an integer makes toInt throw NumberFormatException.
                mAppConfigMile = configValue.toInt()
            }
        }
        val mACache = ACache.get(this)
        // When nothing is cached, getAsString gives null and Gson returns null for null input, so
        // history stays null.
        val poiListHistory = Gson().fromJson<MutableList<PoiItemBean>>(mACache.getAsString(Constant.POI_HISTORY),
            object : TypeToken<List<PoiItemBean>>() {}.type)
        mPoiListHistory = poiListHistory
        if (poiListHistory != null) {  //倒序
            // Reverses history so the newest pick is shown first: stored [A, B, C] is listed as C,
            // B, A.
            for (i in poiListHistory.size - 1 downTo 0) {
                mPoiList.add(poiListHistory[i])
            }
        }
        mAdapter = PoiSearchAdapter(this, mPoiList)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                // Guards the tap against an empty list. Clearing the list afterwards leaves only
                // the marker and confirm button on screen.
                if (mPoiList.size > 0) {
                    mPoiItem = mPoiList[position]
                    mPoiList.clear()
                    mAdapter?.notifyDataSetChanged()
                    var startAddress = "${mPoiItem?.provinceName}${mPoiItem?.cityName}${mPoiItem?.adName}${mPoiItem?.title}"
                    val startAddressDetail = mPoiItem?.snippet
                    val locatin = mPoiItem?.latLonPoint
                    if (locatin != null) {
                        val latLng = LatLng(locatin.latitude, locatin.longitude)
                        //显示起点图标
                        addMarker(latLng, startAddress, startAddressDetail)
                    }
                    // Enables confirm only after a selection; onPoiSearched disables it again
                    // whenever new results arrive.
                    findViewById<Button>(R.id.bt_determine_location).background = ContextCompat.getDrawable(this@PoiSearchActivity, R.drawable.bt_bg_dark_blue)
                    findViewById<Button>(R.id.bt_determine_location).isClickable = true
                }
            }
        })
    }

    //重写地图生命周期
    override fun onResume() {
        // Forwards the activity lifecycle to the MapView, as its onCreate was forwarded in
        // initMap.
        mMapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mMapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Clears overlays and destroys the map view and location client; the reference fields are
        // nulled so later callbacks cannot reach them through ?. calls.
        aMap?.clear()
        aMap = null
        mMapView?.onDestroy()
        mMapView = null
        mUiSettings = null
        //销毁定位客户端
        mLocationClient?.onDestroy()
        mLocationOption = null
        mUiSettings = null
        distanceSearch = null
        mDriveRouteQueryTools = null
        super.onDestroy()
    }

    /** 移动视图并添加标记 */
    private fun addMarker(latLng: LatLng?, title: String, address: String?): Marker? {
        // Moves the camera to the point at zoom 15 before the null check. The only caller passes a
        // non-null LatLng built from the selected row.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 15F, 0F, 30F))
        mMapView!!.map.moveCamera(cameraUpdate)
        var marker: Marker? = null
        if (latLng != null) {
            val icon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_location)
            marker = aMap?.addMarker(MarkerOptions().position(latLng).icon(icon))
            marker?.title = title
            marker?.snippet = address
            marker?.showInfoWindow()
        }
        return marker
    }

    /**
     * @param newText 输入的内容
     */
    private fun search(newText: String) {
        // An empty category with cityLimit true restricts the keyword search to chooseCity. A new
        // PoiSearch is made for each call, so several can be in flight, and the last callback to
        // arrive decides the list.
        val query = PoiSearch.Query(newText, "", chooseCity)
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型
        //第三个参数表示POI搜索区域
        query.cityLimit = true   //设置是否只搜索指定区域
        val mPoiSearch = PoiSearch(this, query)
        mPoiSearch.setOnPoiSearchListener(this) //设置回调数据的监听器
        mPoiSearch.searchPOIAsyn() //开始搜索
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // The client is created and started only once; deactivate destroys it and nulls it, so a
        // later activate builds a fresh one.
        mListener = listener
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mLocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mLocationClient?.setLocationOption(mLocationOption)
            //启动定位
            mLocationClient?.startLocation()
        }
    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        mListener = null
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Fixes that arrive after deactivate are ignored because mListener is null by then.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                mListener?.onLocationChanged(amapLocation)
                val endLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                // Converted to LatLonPoint because the distance search takes that type rather than
                // LatLng.
                mStartLatLonPoint = MapUtils.convertToLatLonPoint(endLatLng)
            } else {
                //显示错误信息errCode是错误码，errInfo是错误信息
                LogUtil.d(TAG, "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo)
            }
        }
    }

    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        // Only the update-address result is handled; other request types are ignored.
        when (type) {
            "/task/update-address" -> {
                // The result must be a Boolean; on true, the new end point is copied into both the
                // current task and the order info rows and two events are posted; on false, the
                // local rows keep the old destination.
                if (o as Boolean) {
                    mDbCurrentTask?.endLat = "${mChangeAddress?.lat}"
                    mDbCurrentTask?.endLng = "${mChangeAddress?.lng}"
                    mDbCurrentTask?.endAddress = mChangeAddress?.address
                    CurrentTaskDaoOpe.updateTask(mDbCurrentTask)
                    mDbOrderInfo?.endLat = "${mChangeAddress?.lat}"
                    mDbOrderInfo?.endLng = "${mChangeAddress?.lng}"
                    mDbOrderInfo?.endAddress = mChangeAddress?.address
                    mDbOrderInfo?.let { OrderTaskInfoDaoOpe.updateInfo(it) }
                    LogUtil.d(TAG, "目的地补传地址成功")
                    EventBusUtils.post(DriverMessageEvent(2, "更新司机订单列表"))
                    EventBusUtils.post(ReviseTaskEvent(1, "修改地图地址"))
                } else {
                    LogUtil.d(TAG, "目的地修改地址成功")
                }
                // In both branches the task status is set to 7, the task id is handed to
                // ActivityUtils.startActivity, and this screen closes.
                CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 7)
                ActivityUtils.startActivity(this, mTaskId)
                finish()
            }
        }
    }

    /**
     * 上传地址和经纬度
     */
    private fun changeAddress(address: String, poiItem: PoiItemBean?) {
        // Does nothing for a null item, not even the progress indicator.
        if (poiItem != null) {
            showProgress()
            mChangeAddress = ChangeAddress()
            mChangeAddress?.taskId = mTaskId
            mChangeAddress?.province = poiItem.provinceName
            mChangeAddress?.city = poiItem.cityName
            mChangeAddress?.district = poiItem.adName
            mChangeAddress?.address = address
            // Requires the current task row; the !! throws when it is missing.
            mChangeAddress?.publicNo = mDbCurrentTask?.publicNo!!
            val latLonPoint = poiItem.latLonPoint
            if (latLonPoint != null) {
                mChangeAddress?.lat = latLonPoint.latitude
                mChangeAddress?.lng = latLonPoint.longitude
            }
            // The task's stored end point is the route origin. If either coordinate is missing or
            // fails to parse as a double, the route check is skipped and the review dialog is
            // shown directly.
            val startLat = mDbCurrentTask?.endLat?.toDoubleOrNull()
            val startLng = mDbCurrentTask?.endLng?.toDoubleOrNull()
            if (startLat == null || startLng == null) {
                hideProgress()
                DialogUtil("取消", "点击确认").showDialog(this, "提醒",
                    "您修改的地址已经超出系统预设置里程,需要客服审核通过才会变更", true,
                    DialogUtil.IDialogClick {
                        mPresenter?.updateAddress(mChangeAddress, false)
                    })
            } else {
                // Created on first use and reused for later confirms.
                if (mDriveRouteQueryTools == null) mDriveRouteQueryTools = DriveRouteQueryTools(this)
                mDriveRouteQueryTools?.init(LatLonPoint(startLat, startLng), latLonPoint, object : RouteSearch.OnRouteSearchListener {
                    override fun onDriveRouteSearched(routeResult: DriveRouteResult?, errCode: Int) {
                        hideProgress()
                        // 开车路径规划回调
                        if (errCode == AMapException.CODE_AMAP_SUCCESS) {
                            // When the result has no paths, progress is hidden but nothing is
                            // uploaded and no message is shown.
                            if (routeResult?.paths != null) {
                                if (routeResult.paths.size > 0) {
                                    val drivePath: DrivePath? = routeResult.paths[0]
                                    if (drivePath != null) {
                                        // Metres and seconds are scaled to kilometres and minutes:
                                        // a path of 12500 m and 1500 s gives 12.5 km and 25 min.
                                        // With a threshold of 10, 12.5 km reaches it and the
                                        // review dialog opens.
                                        val dis = drivePath.distance / 1000
                                        val dur = drivePath.duration.toFloat() / 60
                                        mChangeAddress?.estimateTrailerMiles = dis
                                        mChangeAddress?.estimateTrailerTime = dur
                                        LogUtil.i(TAG, "距离: ${dis}KM  时间: ${dur}分钟")
                                        LogUtil.i(TAG, "原地址公里数: ${mDbCurrentTask?.estimatedTrailerMileage}")
                                        if (dis >= mAppConfigMile) {
                                            LogUtil.i(TAG, "result >= $mAppConfigMile$dis")
                                            DialogUtil("取消", "点击确认").showDialog(this@PoiSearchActivity, "提醒",
                                                "您修改的地址已经超出系统预设置里程,需要客服审核通过才会变更", true,
                                                DialogUtil.IDialogClick {
                                                    mPresenter?.updateAddress(mChangeAddress, false)
                                                })
                                        } else {
                                            // Below the threshold, the address is uploaded with
                                            // the flag true and no dialog.
                                            mPresenter?.updateAddress(mChangeAddress, true)
                                        }
                                    }
                                }
                            }
                        } else {
                            hideProgress()
                            LogUtil.i(TAG, "路线计算失败: $routeResult")
                            ToastUtils.showToast("路线计算失败")
                        }
                    }

                    override fun onRideRouteSearched(rideRouteResult: RideRouteResult, errorCode: Int) {

                    }

                    override fun onBusRouteSearched(busRouteResult: BusRouteResult, errorCode: Int) {

                    }

                    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, errorCode: Int) {

                    }
                })
            }
        }
    }

    /**
     * POI 搜索回调
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // A failed search or an empty result leaves the list, the selection and the button as they
        // were.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val pois = result?.pois
            if (pois != null && pois.isNotEmpty()) {
                val originLatLonPoints = arrayListOf<LatLonPoint>()
                val distanceQuery = DistanceSearch.DistanceQuery()
                // Rows and origins are built in the same loop and order, which is what lets
                // onDistanceSearched map each originId back to a row.
                mPoiList.clear()
                for (poiItem in pois) {
                    val bean = PoiItemBean()
                    bean.provinceName = poiItem.provinceName
                    bean.cityName = poiItem.cityName
                    bean.adName = poiItem.adName
                    bean.title = poiItem.title
                    bean.distance = poiItem.distance
                    bean.snippet = poiItem.snippet
                    bean.latLonPoint = poiItem.latLonPoint
                    mPoiList.add(bean)
                    originLatLonPoints.add(poiItem.latLonPoint)
                }
                mAdapter?.notifyDataSetChanged()
                distanceQuery.origins = originLatLonPoints
                mDistanceOrigins = originLatLonPoints
                // Without a location fix, no distance query is sent, and the rows keep no
                // curDistance.
                if (mStartLatLonPoint != null) {
                    distanceQuery.destination = mStartLatLonPoint
                    distanceQuery.type = DistanceSearch.TYPE_DRIVING_DISTANCE  //设置测量方式，支持直线和驾车
                    distanceSearch?.calculateRouteDistanceAsyn(distanceQuery)
                }
                mPoiItem = null
                // A fresh result list invalidates any selection, so confirm is greyed out and made
                // unclickable until a row is tapped.
                findViewById<Button>(R.id.bt_determine_location).background = ContextCompat.getDrawable(this, R.drawable.bt_bg_fillet_gray)
                findViewById<Button>(R.id.bt_determine_location).isClickable = false
            }
        }
    }

    /**
     * POI 信息查询回调
     */
    override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {
    }

    /**
     * 测距返回结果回调
     */
    override fun onDistanceSearched(distanceResult: DistanceResult?, errorCode: Int) {
        // Nothing happens when the result or its item list is null.
        val distanceResults = distanceResult?.distanceResults ?: return
        // Answers whose query origins are not those of the latest search are stale and dropped.
        if (distanceResult?.distanceQuery?.origins != mDistanceOrigins) return
        for (i in 0 until mPoiList.size) {
            for (item in distanceResults) {
                // originId counts from 1, so origin 1 belongs to row 0. Each row scans every
                // result item.
                if (item.originId - 1 == i) {
                    // Metres become kilometres before formatting: 3456 m gives 3.456, which
                    // formatAfter2 turns into text that is parsed back into a Float. If the
                    // formatter returns null, curDistance becomes null.
                    mPoiList[i].curDistance = StringUtils.formatAfter2((item.distance / 1000) * 100 / 100f)?.toFloat()
                }
            }
        }
        // The adapter shows mPoiList itself; it is refreshed here and in onPoiSearched, which
        // starts a distance query only when a location fix is known.
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "PoiSearchActivity"
        /** 打开页面 */
        fun openActivity(context: Context, code: Int, taskId: Long, title: String) {
            // The extra keys must match those read in initView; code becomes mSwitchType and picks
            // the confirm behaviour.
            val intent = Intent(context, PoiSearchActivity::class.java)
            intent.putExtra("SwitchType", code)
            intent.putExtra("TaskId", taskId)
            intent.putExtra("Title", title)
            context.startActivity(intent)
        }
    }
}
