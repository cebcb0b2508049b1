package com.dalvolin.saajishi.service.location;

import android.content.Context;

/**
 * 封装Wifi开关
 */
public interface IWifiAutoCloseDelegate {

	/**
	 * 判断当前客户端是否使用这套wifi开关设计
	 * @param context
	 * @return true 使用这套关闭机制，false不使用
	 */
	public boolean isUseful(Context context);

	/**
	 * 定位服务启动以后，进行的初始化工作
	 * @param context
	 */
	public void initOnServiceStarted(Context context);

	/**
	 * 定位成功的回调
	 * @param context
	 */
	public void onLocateSuccess(Context context , boolean wifiStatusAtStart , boolean gpsStatusAtStart);

	/**
	 * 定位失败的回调
	 * @param context
	 * @param errCode
	 */
	public void onLocateFail(Context context, int errCode , boolean wifiStatusAtStart , boolean gpsStatusAtStart);
}
