/*
 * A plain mutable holder for one vehicle's data, with a getter and setter per field and no logic.
 * UpdateCarPresenter.BindingCar reads its id to build the bind request and its plate to report
 * back to the view.
 */
package com.dalvolin.saajishi.modules.car.bean;

public class CarInfo {
    private String uuid;
    private String carPlate;
    private String carNo;
    /**
     * This is a primitive long, so an unset id reads as 0. BindingCar sends it as decimal text,
     * for example 42 becomes "42".
     */
    private long id;
    private long currentTechnicianId;
    private int workStatus;
    private String createdDate;
    private String time;
    /**
     * This is a boxed Boolean, unlike the primitive fields, so getBusyFlag returns null until it
     * is set. Unboxing that null in a condition would throw a NullPointerException.
     */
    private Boolean busyFlag;

    public Boolean getBusyFlag() {
        return busyFlag;
    }

    public void setBusyFlag(Boolean busyFlag) {
        this.busyFlag = busyFlag;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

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
