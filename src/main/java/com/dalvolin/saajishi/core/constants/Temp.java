/*
 * Shared mutable state for the whole process: static location, route and date fields that any code
 * can read or overwrite, with no synchronization.
 */
package com.dalvolin.saajishi.core.constants;

public class Temp {

    /**
     * Doubles start at 0.0, so an unset coordinate cannot be told apart from a real 0.0.
     */
    public static double location_longitude  ;
    public static double location_latitude ;
    public static double location_longitude_to;
    public static double location_latitude_to  ;
    public static String location_address_to = "";
    public static String location_address = "";
    public static String location_city_code_to = "";
    public static String location_ad_code_to = "";
    public static String location_city_ad_to = "";
    public static String location_city_code = "";
    public static String location_ad_code = "";
    public static String location_city_ad = "";

    /**
     * Strings start empty rather than null, so readers can call methods on them without a null
     * check.
     */
    public static String way_from = "";
    public static String way_to = "";
    public static String way_date = "";
    public static String car_type = "";

    /**
     * Starts with a placeholder title, which stays until code assigns a city name.
     */
    public static String myCityName = "定位中";//全局定位城市-标题

    //餐饮接送
    public static String Day="";
    public static String DayStart="";
    public static String DayEnd="";
}
