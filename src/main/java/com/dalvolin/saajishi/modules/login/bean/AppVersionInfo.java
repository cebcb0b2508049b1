/*
 * Holds the version server's reply as plain fields with getters and setters: the download link,
 * the version string, the release time, whether the update is forced, and a description text.
 */
package com.dalvolin.saajishi.modules.login.bean;

/**
 * Reply of the version server: release_time is epoch seconds.
 */
public class AppVersionInfo {
    private String down_url;
    private String version;
    /**
     * Holds seconds in an int, so convert with long arithmetic, e.g. 1700000000 * 1000L =
     * 1700000000000 ms; the same product in int arithmetic overflows.
     */
    private int release_time;
    private boolean forcedUpdate;
    private String describe;

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getRelease_time() {
        return release_time;
    }

    public void setRelease_time(int release_time) {
        this.release_time = release_time;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
