/*
 * Singleton that runs continuous AMap location at a fixed interval and, for each result, caches
 * the fix in shared preferences and reports it through UserHeartbeatAPI. Both startLocation
 * overloads lazily build the client in initLocation, then start it and enable background location,
 * with or without a caller-supplied notification. A failed fix still sends a heartbeat with zeroed
 * fields. Selected error codes are also posted as HomeMessageEvent messages on the event bus.
 * destroyLocation releases the client, so the next start builds a new one.
 */
package com.dalvolin.saajishi.tools.location;

import android.app.Notification;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.constants.Temp;
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.GsonUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.service.location.LocationConstants;
import com.dalvolin.saajishi.service.location.NotificationUtils;
import com.dalvolin.saajishi.tools.location.bean.GpsUploadRequest;
import com.dalvolin.saajishi.tools.log.LogUtil;

/**
 * 基于高德地图SDK的GPS定位服务(轮询汇报位置)
 **/
public class GPSLocationService {
    private static final String TAG = "GPSLocationService";
    private static GPSLocationService mLocationMgr;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //高德定位配置
    private AMapLocationClientOption mLocationOption = null;

    //获得单例模式
    public static GPSLocationService getInstance() {
        // Created on first use; later calls return the same instance.
        if (mLocationMgr == null) {
            mLocationMgr = new GPSLocationService();
        }
        return mLocationMgr;
    }

    public void startLocation(Notification notification) {
        initLocation();
        if(null != mLocationClient){
            // The option is re-applied on every start, including when the client already existed.
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
            // Background location runs under NotificationUtils.NOTIFY_ID with the caller's
            // notification; the overload below passes null instead.
            mLocationClient.enableBackgroundLocation(NotificationUtils.NOTIFY_ID, notification);
        }
    }

    public void startLocation() {
        initLocation();
        if(null != mLocationClient){
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
            mLocationClient.enableBackgroundLocation(NotificationUtils.NOTIFY_ID, null);
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if(null != mLocationClient){
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        // After this, mLocationClient is null, so the next startLocation goes through initLocation
        // again with fresh default options.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
            LogUtil.d(TAG,"----DestroyLocationService-----");
        }
    }

    /**
     *  初始化定位
     */
    private void initLocation(){
        //初始化定位
        if (null == mLocationClient) {
            //声明mLocationClient对象
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
            //AMapLocationClientOption对象，获取定位参数选项
            mLocationOption = getDefaultOption();
            //设置定位参数和定位监听
            mLocationClient.setLocationOption(mLocationOption);
            // locationListener is an instance field initialised when the object is constructed, so
            // it already exists when initLocation first runs.
            mLocationClient.setLocationListener(locationListener);
        }
    }

    /**
     * 默认的定位参数
     * @return AMapLocationClientOption定位设置管理类
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，同时使用网络定位和GPS定位
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // GPS first and no Wi-Fi scan, the reverse of GPSLocationMgr's defaults.
        mOption.setGpsFirst(true);//设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // The reporting rate comes from a shared constant; each interval yields one result and
        // therefore one heartbeat request.
        mOption.setInterval(LocationConstants.DEFAULT_INTERVAL_TIME);//设置定位间隔,每40秒定位一次
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // A static setter: it sets the protocol for every AMap option in the process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(false); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * Runs once per location result; a null result is ignored and sends no heartbeat.
     */
    AMapLocationListener locationListener = location -> {
        if (null != location) {

            //errCode等于0代表定位成功，其他的为定位失败
            if(location.getErrorCode() == 0){

                // Every "市" is removed, so "北京市" becomes "北京" in the shared Temp.myCityName.
                Temp.myCityName = location.getCity().replace("市", "");
                String mUid = SPUtil.getString(Constants.LOGIN_PHONE);
                long mGpsUpdateTime = location.getTime();
                // The doubles are narrowed to float before caching and upload, keeping about seven
                // significant digits, roughly 1e-5 degree near longitude 120.
                float mLatitude = (float) location.getLatitude();//获取纬度
                float mLongitude = (float) location.getLongitude();//获取经度
                float mGpsSpeed = location.getSpeed();
                float mDirection = location.getBearing();
                //获取详细的地址信息，比如门牌号
                String mAddress = location.getAddress();
                // An empty or null address is replaced with a fixed placeholder, so the cache and
                // log never hold an empty address.
                if (TextUtils.isEmpty(mAddress)){
                    mAddress = "未知定位";
                }

                LogUtil.d(TAG,"  address: " + mAddress +" - lng: "+mLongitude+" - lat: "+mLatitude +"  speed："+mGpsSpeed);
                // Only successful fixes write these four keys; a failure leaves the last good fix
                // cached.
                SPUtil.putFloat("lng", mLongitude);
                SPUtil.putFloat("lat", mLatitude);
                SPUtil.putString("address",mAddress);
                SPUtil.putLong("gps_Update_time",mGpsUpdateTime);

                //上报位置---
                String speed = StringUtils.formatAfter2(mGpsSpeed);
                // Every field is sent as a string. The bearing is truncated to an int, so 87.9
                // becomes "87", and the send time is the fix time from getTime.
                GpsUploadRequest request = new GpsUploadRequest();
                request.setCarNo(SPUtil.getString(Constants.CAR_NO_ID));
                request.setDirection((int) mDirection + "");
                request.setInfoSource("2");
                request.setLat(mLatitude + "");
                request.setLng(mLongitude+ "");
                request.setPhone(mUid);
                request.setSendTime(mGpsUpdateTime + "");
                request.setVelocity(speed + "");
                // Constructing UserHeartbeatAPI enqueues the upload at once. With a null listener,
                // the result is only logged, or posted to the event bus when the status is not
                // 200.
                new UserHeartbeatAPI( null, GsonUtils.getBody(new Gson().toJson(request)) );
            }else {
                //记录错误日志---
                LogUtil.e(TAG,"location Error, ErrCode:"+ location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                //定位失败----
                String mUid = SPUtil.getString(Constants.LOGIN_PHONE);
                // 上报空位置----
                GpsUploadRequest request = new GpsUploadRequest();
                // On failure the server still gets a report, with direction, lat, lng, send time
                // and velocity all "0" and the same car and phone values.
                request.setCarNo(SPUtil.getString(Constants.CAR_NO_ID));
                request.setDirection("0");
                request.setInfoSource("2");
                request.setLat("0");
                request.setLng("0");
                request.setPhone(mUid);
                request.setSendTime("0");
                request.setVelocity("0" );
                new UserHeartbeatAPI( null, GsonUtils.getBody(new Gson().toJson(request)) );
                //根据错误码提示用户
                switch (location.getErrorCode()) {
                    case 12://定位服务没有开启
                       EventBusUtils.post( new HomeMessageEvent(12,"定位服务没有开启，请在设置中打开定位服务开关"));
                        break;
                    case 13://检查WIFI、SIM卡、GPS及定位权限
                        EventBusUtils.post( new HomeMessageEvent(13,"建议开启设备的WIFI模块，并将设备中插入一张可以正常工作的SIM卡，或者检查GPS是否开启；如果以上都内容都确认无误，请您检查App是否被授予定位权限"));
                        break;
                    case 14://到开阔场所重试
                        EventBusUtils.post( new HomeMessageEvent(14,"建议持设备到相对开阔的露天场所再次尝试"));
                        break;
                    case 18://关闭飞行模式并打开WIFI
                        EventBusUtils.post( new HomeMessageEvent(18,"建议手机关闭飞行模式，并打开WIFI开关"));
                        break;
                    case 19://插入SIM卡并打开WIFI
                        EventBusUtils.post( new HomeMessageEvent(19,"建议手机插上sim卡，打开WIFI开关"));
                        break;
                    case 4://网络连接异常
                        EventBusUtils.post( new HomeMessageEvent(4,"网络连接异常"));
                        break;
                }
            }
        }
    };

}
