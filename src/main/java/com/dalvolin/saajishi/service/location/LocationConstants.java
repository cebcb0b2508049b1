/*
 * Shared keys, distance and interval values, and sport type codes used by the location service.
 */
package com.dalvolin.saajishi.service.location;

public class LocationConstants {
	public static final String KEY_RECORD_TYPE = "recordType";

	public static final String KEY_RECORD_ID = "recordId";

	/**
	 * One kilometre in metres, the step for distance mileposts.
	 */
	public static final long MILE_POST_ONE_KILOMETRE = 1000l; // 1000米.

	/**
	 * 默认定位发送的间隔时间.
	 */
	public static final long DEFAULT_INTERVAL_TIME = 40000; //40s

	/**
	 * Each sport type has its own distinct code from 1 to 4.
	 */
	public static final int SPORT_TYPE_STEP = 1;
	public static final int SPORT_TYPE_RUNNING = 2;
	public static final int SPORT_TYPE_RIDE = 3;
	public static final int SPORT_TYPE_DRIVE = 4;

	public static final String ACTION_LOCATION_BACKGROUND = "location_in_background";
}
