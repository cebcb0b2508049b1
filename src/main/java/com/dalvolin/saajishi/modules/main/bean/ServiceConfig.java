/*
 * Holds the get-parent-config reply as a status code and a list of key/value entries, each a
 * nested ContentBean with the key, its value and a display name.
 */
package com.dalvolin.saajishi.modules.main.bean;

import java.util.List;

/**
 * Raw reply of "/service-company/get-parent-config": {status, content:[{config_key, config_value, key_name}]}.
 */
public class ServiceConfig {
    private int status;
    /**
     * Null until set; may also hold an empty list, so check both before iterating.
     */
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /** One config entry. */
    public static class ContentBean {
        /**
         * The snake_case names mirror the reply's keys shown above, and LoginCarInfo lists entries
         * of this same type.
         */
        private String config_key;
        private String config_value;
        private String key_name;

        public String getConfig_key() {
            return config_key;
        }

        public void setConfig_key(String config_key) {
            this.config_key = config_key;
        }

        public String getConfig_value() {
            return config_value;
        }

        public void setConfig_value(String config_value) {
            this.config_value = config_value;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }
    }
}
