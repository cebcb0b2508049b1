package com.dalvolin.saajishi.modules.login.bean;

/**
 * Login request body. Gson turns its five public strings into the JSON fields that are sent.
 */
public class UserRedis {

    public String androidEquipment;
    public String equipmentId;
    public String password;
    public String phone;
    public String version;
}
