/*
 * Holds the month-mileage request as plain string fields: the car number, the odometer reading and
 * the photo URL.
 */
package com.dalvolin.saajishi.modules.register.bean;

/**
 * Request body of "/car/add-month-mileage".
 */
public class AddMonthMileagePram {
    private String carNo;
    /**
     * A String, so the reading is sent as entered; no number check is done here.
     */
    private String odographMileage;
    private String photoUrl;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getOdographMileage() {
        return odographMileage;
    }

    public void setOdographMileage(String odographMileage) {
        this.odographMileage = odographMileage;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
