/*
 * Shows an AMap map with one circular geofence and reports fence events to the user. initView
 * calls initMap, which sets up the map, makes this activity the map's location source, adds the
 * fence through a GeoFenceClient and registers a receiver for the fence's broadcasts. The fence
 * client sends a PendingIntent carrying GEOFENCE_BROADCAST_ACTION, and mGeoFenceReceiver turns it
 * into a log line and a centered toast, playing a sound on entry. Lifecycle calls are forwarded to
 * the MapView, and onDestroy releases the receiver, fence, map and location client.
 */
package com.dalvolin.saajishi.modules.map.fence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.fence.GeoFenceListener
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceSearch
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.map.MapUtils
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils
import com.dalvolin.saajishi.view.base.BaseActivity

/**
 * 地理围栏Activity
 * 地图map
 */
class GeoFenceActivity : BaseActivity(), LocationSource, IView, AMapLocationListener, AMap.OnMapClickListener, GeoFenceListener {
    companion object {
        private const val TAG = "GeoFenceActivity"


        /**
         * Callers start this screen through here; the code and task id are put under the
         * "SwitchType" and "TaskId" extras.
         */
        public fun openActivity(context: Context, code: Int, taskId: Long) {
            val intent = Intent(context, GeoFenceActivity::class.java)
            intent.putExtra("SwitchType", code)
            intent.putExtra("TaskId", taskId)
            context.startActivity(intent)
        }
    }

    private var mMapView: MapView? = null
    private var mAMap: AMap? = null
    private var mUiSettings: UiSettings? = null
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Created lazily in activate and destroyed in deactivate or onDestroy.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var distanceSearch: DistanceSearch? = null
    /**
     * Replaced on every successful location fix.
     */
    private var mStartLatLonPoint: LatLonPoint? = null
    /**
     * Created in addRoundFence; its fences are removed in onDestroy.
     */
    private var mFenceClient: GeoFenceClient? = null

    override fun initLayout() {
        setContentView(R.layout.activity_geo_fence)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("自动到达终点")
        initLeftButton(true, null)
        initMap(savedInstanceState)
    }

    override fun initData() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView keeps its own state, so the bundle has to be passed on to it.
        mMapView?.onSaveInstanceState(outState)
    }

    /**
     * 初始化可视区域地图
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mMapView = findViewById(R.id.map);
        // MapView.onCreate must run before getMap for the map to be usable.
        mMapView?.onCreate(savedInstanceState);// 此方法必须重写
        // Fetching the map, its settings and the initial zoom step happen only on the first setup.
        if (mAMap == null) {
            mAMap = mMapView?.getMap()
            mUiSettings = mAMap?.getUiSettings()
            mAMap?.moveCamera(CameraUpdateFactory.zoomBy(10f))
        }
        mUiSettings?.isCompassEnabled = false
        mUiSettings?.isZoomControlsEnabled = false
        mUiSettings?.isMyLocationButtonEnabled = false
        mUiSettings?.isScaleControlsEnabled = false
        //监听地图点击事件
        mAMap?.setOnMapClickListener(this)

        //自定义定位蓝点
        mAMap?.setLocationSource(this)// 设置定位监听
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.strokeWidth(2f)// 设置圆形的边框粗细
        mAMap?.setMyLocationEnabled(false)


        // Adds the fence and then registers the receiver that handles its broadcasts.
        addRoundFence()

        onRegisterReceiver()
    }

    private fun addRoundFence() {
        //创建一个中心点坐标
        val centerPoint = DPoint(26.019567, 119.348286)
        // The client is built here, so it exists only once initMap has run.
        mFenceClient = GeoFenceClient(this)
        //创建一个广播
        mFenceClient?.createPendingIntent(GEOFENCE_BROADCAST_ACTION)
        mFenceClient?.setGeoFenceListener(this)
        //设置希望侦测的围栏触发行为（1：进入围栏）
        mFenceClient?.setActivateAction(1)
        // Adds a circle with a 50 meter radius and custom id "1"; the result arrives later in
        // onGeoFenceCreateFinished.
        mFenceClient?.addGeoFence(centerPoint,50f,1.toString())
    }

    /**
     * Property initializers run when the activity is constructed, so this value is already set
     * when addRoundFence uses it from initView.
     */
    val GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast"
    private val mGeoFenceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The filter also admits connectivity broadcasts, but this check makes the handler ignore
        // them.
        override fun onReceive(context: Context?, intent: Intent) {
            //拿到Bundle后可以取出状态和围栏对应的位置点
            if (intent.action == GEOFENCE_BROADCAST_ACTION) {
                //获取Bundle
                val bundle: Bundle? =intent.getExtras()
                val customId: String? = bundle?.getString("customId")
                val fenceId: String? = bundle!!.getString("fenceid")
                //状态：1 进入，2 离开，3 停留，4 定位失败
                val status = bundle.getInt("event")
                val str = StringBuffer()
                // An unknown event code adds nothing here, so only the id part is shown.
                when (status) {
                    1 -> {
                        str.append("进入围栏 ")
                        //播放音乐
                        MusicPlayerUtils.getInstance().startPlay(R.raw.jn_gps_location)
                    }
                    2 -> str.append("离开围栏 ")

                    3 -> str.append("停留在围栏内 ")

                    4 -> str.append("定位失败")
                }
                // For event 1 with custom id "1" the text becomes "进入围栏  customId: 1 fenceId: "
                // followed by the fence id; a failure (4) shows no ids.
                if (status != 4) {
                    if (!TextUtils.isEmpty(customId)) {
                        str.append(" customId: $customId")
                    }
                    str.append(" fenceId: $fenceId")
                }
                val geofenceStatusStr: String = str.toString()
                LogUtil.d(TAG, "str: $geofenceStatusStr")
                ToastUtils.showToastCenter(geofenceStatusStr)
            }
        }
    }

    private fun onRegisterReceiver() {
        //注册广播
        val intentFilter = IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(GEOFENCE_BROADCAST_ACTION)
        registerReceiver(mGeoFenceReceiver,intentFilter)
    }

    /**
     * 绘制圆形
     * @param fence
     */
    private fun drawCircle(fence: GeoFence) {
        val lp = LatLng(fence.center.latitude, fence.center.longitude)
        // The circle takes its center and radius from the fence itself, so the drawing matches
        // what the client reports.
        mAMap!!.addCircle(CircleOptions()
            .center(lp)
            .radius(fence.radius)
            .strokeColor(ContextCompat.getColor(this, R.color.immerse_color))
            .fillColor(ContextCompat.getColor(this, R.color.common_red))
            .strokeWidth(0.4f))
    }

    /**
     * 圆形围栏监听
     */
    override fun onGeoFenceCreateFinished(geoFenceList: List<GeoFence?>?, errorCode: Int, customId: String?) {
        // Zero means success; only the first fence in the list is drawn, which here is the single
        // fence that was added.
        if (errorCode == 0) { //判断围栏是否创建成功
            LogUtil.d(TAG,"添加围栏成功!!" + Thread.currentThread())
            if (geoFenceList != null && geoFenceList.isNotEmpty()) {
                val fence: GeoFence? = geoFenceList[0]
                drawCircle(fence!!)
            }
        } else {
            LogUtil.d(TAG,"添加围栏失败!!!!")
        }
    }

    /**
     * 方法必须重写
     */
    override fun onResume() {
        // The MapView must see resume and pause to run its rendering in step with the activity.
        if (mMapView != null) {
            mMapView?.onResume()
        }
        super.onResume()
    }

    /**
     * 方法必须重写
     */
    override fun onPause() {
        if (mMapView != null) {
            mMapView?.onPause()
        }
        super.onPause()
    }

    /**
     * 方法必须重写
     */
    override fun onDestroy() {
        // The receiver is removed first so that no toast or sound fires while the map and clients
        // are being torn down.
        unregisterReceiver(mGeoFenceReceiver);
        mFenceClient?.removeGeoFence()
        if (mAMap != null) {
            mAMap?.clear()
            mAMap = null
        }
        if (mMapView != null) {
            mMapView?.onDestroy()
            mMapView = null
        }
        mUiSettings = null
        mLocationClient?.onDestroy()
        mLocationOption = null
        distanceSearch = null
        super.onDestroy()
    }

    /**
     * The map calls this with the listener for the location dot; the client is built and started
     * only if none exists yet, in high accuracy mode.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mLocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位参数
            mLocationClient?.setLocationOption(mLocationOption)
            mLocationClient?.startLocation()
        }
    }

    /**
     * The client is stopped, destroyed and cleared, so the next activate builds a fresh one.
     */
    override fun deactivate() {
        mListener = null
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
        }
        mLocationClient = null
    }

    override fun onLocationChanged(ampLocation: AMapLocation?) {
        if (mListener != null && ampLocation != null) {
            // Only fixes with error code 0 update the start point and the map; others are just
            // logged.
            if(ampLocation.errorCode === 0){
                mStartLatLonPoint = MapUtils.convertToLatLonPoint(LatLng(ampLocation.latitude, ampLocation.longitude))
                mListener!!.onLocationChanged(ampLocation)
            }else{
                LogUtil.d(TAG,"定位失败," + ampLocation.errorCode + ": " + ampLocation.getErrorInfo())
            }
        }
    }

    /**
     * Registered as the map's click listener, so map taps do nothing.
     */
    override fun onMapClick(p0: LatLng?) {

    }
}
