// Stand-in for AMap's DistanceResult: one DistanceItem per origin.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items;

    DistanceResult(List<DistanceItem> items) { this.items = items; }

    public List<DistanceItem> getDistanceResults() { return items; }
}
