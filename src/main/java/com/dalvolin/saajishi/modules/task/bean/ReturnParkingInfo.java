/*
 * Holds the return parking spot: latitude and longitude plus an address string.
 */
package com.dalvolin.saajishi.modules.task.bean;

/**
 * Content of "/car/get-parking-by-carId": where the car returns to.
 */
public class ReturnParkingInfo {
    /**
     * Boxed Double, so a missing coordinate stays null; auto-unboxing a null into a double throws
     * NullPointerException, so check it first.
     */
    private Double parkingLat;
    private Double parkingLng;
    private String parkingSpotAddress;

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

    public String getParkingSpotAddress() {
        return parkingSpotAddress;
    }

    public void setParkingSpotAddress(String parkingSpotAddress) {
        this.parkingSpotAddress = parkingSpotAddress;
    }
}
