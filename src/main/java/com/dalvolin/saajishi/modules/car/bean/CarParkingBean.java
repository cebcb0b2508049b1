/*
 * A mutable holder for one parking spot: its owning company, name, address, count, status,
 * province, city, area and coordinates. UpdateCarTypePresenter.getCarParking delivers a List of
 * these to the view. Its parkingUpdate method takes an Integer parking id, the same type as the id
 * field here.
 */
package com.dalvolin.saajishi.modules.car.bean;

public class CarParkingBean {
    /**
     * Every field is a boxed type, so any of them may be null when not set. Unboxing a null into
     * int, short or double would throw a NullPointerException.
     */
    private Integer id;
    private Integer companyId;
    private String parkingSpotName;
    private String parkingSpotAddress;
    /**
     * Short holds values from -32768 to 32767, so a larger count cannot be stored in this field.
     */
    private Short parkingNum;
    private String belongCity;
    private Short parkingStatus;
    private String belongProvince;
    private String belongArea;
    /**
     * Latitude and longitude are separate Double fields with no range check, and the setters
     * accept any value, including null.
     */
    private Double parkingLat;
    private Double parkingLng;

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getParkingSpotName() {
        return parkingSpotName;
    }

    public void setParkingSpotName(String parkingSpotName) {
        this.parkingSpotName = parkingSpotName;
    }

    public String getParkingSpotAddress() {
        return parkingSpotAddress;
    }

    public void setParkingSpotAddress(String parkingSpotAddress) {
        this.parkingSpotAddress = parkingSpotAddress;
    }

    public Short getParkingNum() {
        return parkingNum;
    }

    public void setParkingNum(Short parkingNum) {
        this.parkingNum = parkingNum;
    }

    public String getBelongCity() {
        return belongCity;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public Short getParkingStatus() {
        return parkingStatus;
    }

    public void setParkingStatus(Short parkingStatus) {
        this.parkingStatus = parkingStatus;
    }

    public String getBelongProvince() {
        return belongProvince;
    }

    public void setBelongProvince(String belongProvince) {
        this.belongProvince = belongProvince;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }

    public Double getParkingLat() {
        return parkingLat;
    }

    public void setParkingLat(Double parkingLat) {
        this.parkingLat = parkingLat;
    }

    public Double getParkingLng() {
        return parkingLng;
    }

    public void setParkingLng(Double parkingLng) {
        this.parkingLng = parkingLng;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
