/*
 * Holds the logged-in user's role, names and upload id as plain fields with getters and setters,
 * and is Serializable so the whole object can be cached and read back.
 */
package com.dalvolin.saajishi.modules.login.bean;

import java.io.Serializable;

/**
 * Content of "/user/login", cached in ACache under "USER_LOGIN_DATA". roleType 0/1 = driver, 2 = service-station admin;
 * uploadId is sent as "uploadId" in OSS upload callbacks.
 */
public class UserLoginInfo implements Serializable {
    /**
     * An unset value is 0, which the role mapping above counts as a driver.
     */
    private int roleType;
    private String staffName;
    private String companyName;
    private String loginName;
    private String uploadId;

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    /**
     * Fixed so cached copies still deserialize after fields are added; changing it makes older
     * cached objects fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
}
