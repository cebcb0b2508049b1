/*
 * Public-field holder for a task's new location: its coordinates, its address parts, and the
 * estimated trailer time and mileage.
 */
package com.dalvolin.saajishi.modules.task.bean;

public class ChangeAddress {
    public long publicNo;
    public double lat;
    public double lng;
    public float estimateTrailerTime;//预计到达时间
    public float estimateTrailerMiles;//预计行驶里程
    public long taskId;
    public String address;
    public String province;
    public String city;
    public String district;
}
