/*
 * Holds the login-info reply as plain fields with getters and setters, with two nested holders:
 * CarInfoBean for the car's id, plate, type name and work status, and ParkingInfo for the spot
 * name. The config list reuses ServiceConfig's entry type instead of a type of its own.
 */
package com.dalvolin.saajishi.modules.main.bean;

import java.util.List;

/**
 * Content of "/user/login-info": the bound car, its parking spot, the odometer example photo and the app config list.
 */
public class LoginCarInfo {
    /**
     * Object fields stay null until set, so check carInfo and parkingInfo before reading their
     * members.
     */
    private CarInfoBean carInfo;
    private ParkingInfo parkingInfo;
    private String odometerUrl;
    /**
     * Uses ServiceConfig.ContentBean, so each entry has the same config_key, config_value and
     * key_name fields as the get-parent-config reply.
     */
    private List<ServiceConfig.ContentBean> config;

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public ParkingInfo getParkingInfo() {
        return parkingInfo;
    }

    public void setParkingInfo(ParkingInfo parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

    public String getOdometerUrl() {
        return odometerUrl;
    }

    public void setOdometerUrl(String odometerUrl) {
        this.odometerUrl = odometerUrl;
    }

    public List<ServiceConfig.ContentBean> getConfig() {
        return config;
    }

    public void setConfig(List<ServiceConfig.ContentBean> config) {
        this.config = config;
    }

    /** workStatus: 1 not out, 2 out, 3 returning. */
    public static class CarInfoBean {
        /**
         * A primitive long, so an unset car id reads as 0.
         */
        private long id;
        private String carNo;
        private String carTypeName;
        /**
         * An unset value is 0, which matches none of the three states listed above.
         */
        private int workStatus;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }
    }

    /** The car's parking spot. */
    public static class ParkingInfo {
        private String parkingSpotName;

        public String getParkingSpotName() {
            return parkingSpotName;
        }

        public void setParkingSpotName(String parkingSpotName) {
            this.parkingSpotName = parkingSpotName;
        }
    }
}
