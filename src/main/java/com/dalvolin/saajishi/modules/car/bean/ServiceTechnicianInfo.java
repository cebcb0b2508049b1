/*
 * Plain bean for one technician: a name, a phone and an int duty flag, each set through its
 * setter.
 */
package com.dalvolin.saajishi.modules.car.bean;

/**
 * A service-station technician row; active 1 = on duty (shown highlighted).
 */
public class ServiceTechnicianInfo {
    private String staffName;
    private String phone;
    /**
     * An int rather than a boolean; only the value 1 is given a meaning, and the field stays 0
     * until set.
     */
    private int active;

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
