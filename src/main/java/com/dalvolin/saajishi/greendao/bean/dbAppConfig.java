/*
 * Holds one configuration record in four fields, one of them a long and three of them Strings. A
 * full constructor fills all four at once. The no-argument constructor instead leaves configType
 * at 0 and the Strings null until setters run. No method checks or transforms any value.
 */
package com.dalvolin.saajishi.greendao.bean;

public class dbAppConfig {
    private long configType;
    private String keyName;
    private String configValue;
    private String configKey;

    /**
     * The three String parameters sit side by side, so passing keyName and configKey in swapped
     * order still compiles and stores them crossed.
     */
    public dbAppConfig(long configType, String keyName, String configValue, String configKey) {
        this.configType = configType;
        this.keyName = keyName;
        this.configValue = configValue;
        this.configKey = configKey;
    }

    public dbAppConfig() {
    }

    public long getConfigType() {
        return configType;
    }

    public void setConfigType(long configType) {
        this.configType = configType;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
