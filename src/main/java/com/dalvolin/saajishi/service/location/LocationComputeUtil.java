/*
 * Helpers for location tracking: the straight-line distance between two fixes, and a multiplier
 * chosen from an interval.
 */
package com.dalvolin.saajishi.service.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class LocationComputeUtil {


	/**
	 * 获取两个location之间的距离(直线，非轨迹距离)
	 * @param des
	 * @param source
	 * @return
	 */
	public static double getDistance(AMapLocation des ,AMapLocation source) {
		// A null source, such as before a first fix exists, gives a distance of 0 rather than
		// failing.
		if (source == null) {
			return 0 ;
		}
		LatLng desLatLng = new LatLng(des.getLatitude() , des.getLongitude());
		LatLng sourceLatLng = new LatLng(source.getLatitude() , source.getLongitude());
		return AMapUtils.calculateLineDistance(desLatLng , sourceLatLng);

	}

	/**
	 * 计算发送位置数据的时间间隔
	 * @param intervalDistance
	 */
	public static int computeIntervalTimes(long intervalDistance) {
		int intervalTimes;
		// Thresholds are strict and checked from largest down, so 300000 gives 3, while exactly
		// 600000 gives 3, not 5.
		if (intervalDistance > 600000L) { // 10min
			intervalTimes = 5;
		} else if (intervalDistance > 240000L) { // 4min
			intervalTimes = 3;
		} else if (intervalDistance > 60000L) { // 1min
			intervalTimes = 2;
		}else {
			intervalTimes = 1;
		}

		return intervalTimes;
	}
}
