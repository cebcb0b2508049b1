/*
 * Holds storage keys, location field names, status codes and a base address as static fields. Most
 * are not final, so any code can reassign them at runtime, and the change is seen process-wide.
 */
package com.dalvolin.saajishi.core.constants;

public class Constants {
    public static final String GPS_UPDATE_TIME = "gps_Update_time";
    public static final String GPS_ADDRESS = "address";
    public static final String GPS_LNG = "lng";
    public static final String GPS_LAT = "lat";
    /**
     * Plain ints 3, 2 and 1 that are not final, so they are not compile-time constants.
     */
    public static int RESCUE_FAILED = 3;//救援失败
    public static int CANCELLATION_FEE = 2;//无路线产生费用
    public static int CANCELLATION_WITHOUT_FEE = 1;//无路线未产生费用

    /**
     * Separate from Constant.BASE_URL and not switched by Constant.SERVER_DEBUG.
     */
    public static String BASE_URL = "http://api.example";
    public static String LOGIN_STATUS = "LoginStatus";
    public static String BEGINNING_MILEAGE = "BEGINNING_MILEAGE";
    //全局会话
    public static String LOGIN_SESSION_ID = "KEY_SESSIONID";
    // 存放电话号码的key
    public static String LOGIN_PHONE = "KEY_PHONE";
    // 存放用户密码的key
    public static String LOGIN_PASSWORD = "KEY_PASSWORD";
    /**
     * Labels with a trailing space; code comparing these strings must match that space.
     */
    public static String OIL_REGISTER_CAMERA = "油费登记 (相机) ";
    public static String OIL_REGISTER_GALLEY = "油费登记 (相册) ";
    public static String APP_CHANGE_MILE = "APP_CHANGE_MILE";
    public static String REGISTER_CAR_MILEAGE = "月初公里数 (相机) ";
    public static final String HTTP_URL = "HTTP_URL";
    public static String ODOMETER_URL = "odometerUrl";

    public static String WEB_TICKET_PRICE_SHOW_DRIVER = "WEB_TICKET_PRICE_SHOW_DRIVER";
    public static String APP_AUTO_CONFIRM_RESCUE_ADDRESS = "APP_AUTO_CONFIRM_RESCUE_ADDRESS";//接车地址
    public static String APP_AUTO_CONFIRM_DES_ADDRESS = "APP_AUTO_CONFIRM_DES_ADDRESS";//目的地址

    /**
     * Final, unlike most fields here, so it is inlined where used.
     */
    public static final int ADMIN_CODE = 2;
    public static final int OTHER_UPLOAD_CODE = 100;
    public static String CAR_NO = "carNo";
    public static String CAR_NO_ID = "carNoId";
}
