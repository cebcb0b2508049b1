/*
 * Carries one oil-refill sign record as ten String fields, with getters, setters and a toString
 * for logging. Numeric values such as amount, price, total and mileages are kept as text, so
 * callers must parse them and handle null or non-numeric input themselves.
 */
package com.dalvolin.saajishi.modules.register.bean;

public class OilSignRecordInfo {

    /**
     * addOilAmount : 123
     * addOilStatus : 2
     * addOilTotal : 1122.00
     * addOliPrice : 22
     * carId : 222
     * gpsMileage : 2333
     * odometerMileage : 3444
     * oilAddress : 44444
     */

    private String addOilAmount;
    private String addOilStatus;
    /**
     * Kept as text, so a value like "1122.00" keeps its trailing zeros exactly as set.
     */
    private String addOilTotal;
    private String addOliPrice;
    private String carId;
    /**
     * Both Url fields are stored as given; nothing here validates their format.
     */
    private String dispenserUrl;
    private String gpsMileage;
    private String odometerMileage;
    private String odometerUrl;
    private String oilAddress;

    public String getAddOilAmount() {
        return addOilAmount;
    }

    public void setAddOilAmount(String addOilAmount) {
        this.addOilAmount = addOilAmount;
    }

    public String getAddOilStatus() {
        return addOilStatus;
    }

    /**
     * The status is a string too, so comparisons against a code need equals rather than ==.
     */
    public void setAddOilStatus(String addOilStatus) {
        this.addOilStatus = addOilStatus;
    }

    public String getAddOilTotal() {
        return addOilTotal;
    }

    public void setAddOilTotal(String addOilTotal) {
        this.addOilTotal = addOilTotal;
    }

    public String getAddOliPrice() {
        return addOliPrice;
    }

    public void setAddOliPrice(String addOliPrice) {
        this.addOliPrice = addOliPrice;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getDispenserUrl() {
        return dispenserUrl;
    }

    public void setDispenserUrl(String dispenserUrl) {
        this.dispenserUrl = dispenserUrl;
    }

    public String getGpsMileage() {
        return gpsMileage;
    }

    public void setGpsMileage(String gpsMileage) {
        this.gpsMileage = gpsMileage;
    }

    public String getOdometerMileage() {
        return odometerMileage;
    }

    public void setOdometerMileage(String odometerMileage) {
        this.odometerMileage = odometerMileage;
    }

    public String getOdometerUrl() {
        return odometerUrl;
    }

    public void setOdometerUrl(String odometerUrl) {
        this.odometerUrl = odometerUrl;
    }

    public String getOilAddress() {
        return oilAddress;
    }

    public void setOilAddress(String oilAddress) {
        this.oilAddress = oilAddress;
    }

    /**
     * Prints all ten fields in declaration order, each in single quotes; an unset field appears as
     * 'null'.
     */
    @Override
    public String toString() {
        return "OilSignRecordInfo{" +
                "addOilAmount='" + addOilAmount + '\'' +
                ", addOilStatus='" + addOilStatus + '\'' +
                ", addOilTotal='" + addOilTotal + '\'' +
                ", addOliPrice='" + addOliPrice + '\'' +
                ", carId='" + carId + '\'' +
                ", dispenserUrl='" + dispenserUrl + '\'' +
                ", gpsMileage='" + gpsMileage + '\'' +
                ", odometerMileage='" + odometerMileage + '\'' +
                ", odometerUrl='" + odometerUrl + '\'' +
                ", oilAddress='" + oilAddress + '\'' +
                '}';
    }
}
