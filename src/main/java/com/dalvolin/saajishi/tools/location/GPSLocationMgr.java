/*
 * Singleton wrapping an AMap location client that forwards each location result to one registered
 * LocationListener. initMapGps must run first, because startGps and stopGps do nothing while the
 * client is null. onDestroyLocation drops the client and option, so a later initMapGps rebuilds
 * them. The lambda listener and the registered callback survive that reset and are reused. A
 * successful fix is passed through as the raw AMapLocation, while a failure is logged and reported
 * without details.
 */
package com.dalvolin.saajishi.tools.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.service.location.NotificationUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

/**
 * 基于高德地图SDK的定位管理
 **/
public class GPSLocationMgr {
    private static final String TAG = "GPSLocationMgr";
    private static GPSLocationMgr locationMgr;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //高德定位的监听
    private AMapLocationListener mLocationListener = null;
    //高德定位配置
    private AMapLocationClientOption mLocationOption = null;

    //LoctionListener
    private LocationListener mLocation;

    //获得单例模式
    public static GPSLocationMgr getInstance() {
        // Created on the first call; every later call returns the same instance.
        if (locationMgr == null) {
            locationMgr = new GPSLocationMgr();
        }
        return locationMgr;
    }

    public void initMapGps() {
        // Does nothing while a client exists, so repeated calls neither rebuild nor rebind the
        // client.
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
            //初始化AMapLocationClientOption对象，获取定位参数选项
            mLocationOption = getDefaultOption();

            // 监听已存在时不再重复创建
            if (mLocationListener == null) {
                //设置定位回调监听,获取获取实时定位结果
                mLocationListener = location -> {
                    if (null != location) {

                        // Only error code 0 is passed on as a fix; any other code takes the
                        // failure branch.
                        if (location.getErrorCode() == 0) {
                            //获取城市信息
                            String mCityInfo = location.getCity().replace("市", "");
                            long mGpsUpdateTime = location.getTime();
                            double mLatitude = location.getLatitude();//获取纬度
                            double mLongitude = location.getLongitude();//获取经度
                            float mGpsSpeed = location.getSpeed();
                            float mDirection = location.getBearing();
                            //获取详细的地址信息，比如门牌号
                            String mAddress = location.getAddress();

                            // The callback is looked up on each result, so results that arrive
                            // before setLocationListener is called are dropped.
                            if (mLocation != null) {
                                mLocation.onLocationSuccess(location);
                            }
                        } else {
                            //定位失败
                            LogUtil.d(TAG, "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                            if (mLocation != null) {
                                mLocation.onLocationFailure();
                            }
                        }
                    }
                };
            }
            LogUtil.d(TAG,"initMapGps");
            //初始化AMapLocationClient，并绑定定位监听
            mLocationClient.setLocationListener(mLocationListener);
            // Mode and address were already set in getDefaultOption. The next setting raises the
            // HTTP timeout from that method's 30000 ms to 5*60*1000 = 300000 ms before the option
            // is applied.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);//设置返回地址信息
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(5 * 60 * 1000);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 开启后台定位
            mLocationClient.enableBackgroundLocation(NotificationUtils.NOTIFY_ID, null);
        }
    }


    /**
     * 设置定位参数
     * @return AMapLocationClientOption定位设置管理类
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        // GPS-first is off here, unlike in GPSLocationService, so high-accuracy mode is not told
        // to wait for satellites.
        mOption.setGpsFirst(false);//设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // Continuous mode: results keep arriving until stopGps or onDestroyLocation. No interval
        // is set, so the client's own default interval applies.
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so it sets the protocol for the whole process, including
        // GPSLocationService's client.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * 开启定位
     */
    public void startGps() {
        // 启动monitor
        if (null != mLocationClient) {
            // This is a silent no-op before initMapGps or after onDestroyLocation, yet the log
            // line below still prints.
            mLocationClient.startLocation();
        }
        LogUtil.d(TAG,"startGps");
    }

    /**
     * 停止定位
     */
    public void stopGps() {
        // 停止monitor
        if (null != mLocationClient) {
            // Stopping keeps the client and its settings, so startGps can resume without a new
            // initMapGps.
            mLocationClient.stopLocation();
            LogUtil.d(TAG,"stopGps");
        }
    }

    /**
     * 销毁定位
     */
    public void onDestroyLocation() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            // Clearing these lets the next initMapGps create a fresh client and option. The
            // existing mLocationListener is rebound to the new client.
            mLocationClient = null;
            mLocationOption = null;
            LogUtil.d(TAG,"onDestroyLocation");
        }
    }

    /**
     * 设置定位回调
     */
    public void setLocationListener(LocationListener locationListocation){
        // Only one callback is held: a new one replaces the previous one, and null detaches it.
        this.mLocation = locationListocation;
    }
    /**
     * Receives results from the listener built in initMapGps: the full fix on error code 0,
     * otherwise a bare failure notice.
     */
    public interface LocationListener{
        void onLocationSuccess(AMapLocation location);
        void onLocationFailure();
    }

}
