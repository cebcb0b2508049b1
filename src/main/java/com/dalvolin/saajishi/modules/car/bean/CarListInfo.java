/*
 * A mutable holder for one row of the car list, carrying a subset of CarInfo's fields without the
 * uuid, plate, time or busy flag. UpdateCarPresenter.getCarList receives an ArrayList of these and
 * passes it to the view unchanged.
 */
package com.dalvolin.saajishi.modules.car.bean;

public class CarListInfo {
    private String carNo;
    private long id;
    private int workStatus;
    private String createdDate;
    /**
     * This is a primitive long, so a row with no technician set reads as 0 rather than null.
     */
    private long currentTechnicianId;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public long getCurrentTechnicianId() {
        return currentTechnicianId;
    }

    public void setCurrentTechnicianId(long currentTechnicianId) {
        this.currentTechnicianId = currentTechnicianId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
