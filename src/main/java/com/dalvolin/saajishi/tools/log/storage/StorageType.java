package com.dalvolin.saajishi.tools.log.storage;

/** Sub folders of the app's storage root. */
public enum StorageType {
    TYPE_LOG("log/"),
    TYPE_AUDIO("audio/"),
    TYPE_IMAGE("image/");

    private final String path;

    StorageType(String path) {
        this.path = path;
    }

    public String getStoragePath() {
        return path;
    }
}
