// Stand-in for AMap's GeoFence: a round fence (centre, radius, custom id) and the keys/statuses of the fence broadcast.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {
    public static final String BUNDLE_KEY_FENCEID = "fenceid", BUNDLE_KEY_CUSTOMID = "customId", BUNDLE_KEY_FENCESTATUS = "event";
    public static final int STATUS_IN = 1, STATUS_OUT = 2, STATUS_STAYED = 3, STATUS_LOCFAIL = 4;

    String fenceId;
    float radius;
    int status;
    private String customId;
    private DPoint center;
    private float maxDis2Center;

    public String getCustomId() { return customId; }

    public void setCustomId(String customId) { this.customId = customId; }

    public DPoint getCenter() { return center; }

    public void setCenter(DPoint center) { this.center = center; }

    public double getRadius() { return radius; }

    public float getMaxDis2Center() { return maxDis2Center; }

    public void setMaxDis2Center(float distance) { maxDis2Center = distance; }
}
