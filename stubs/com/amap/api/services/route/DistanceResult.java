// Stand-in for AMap's DistanceResult: one DistanceItem per origin, and the query it answers.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items;
    private final DistanceSearch.DistanceQuery query;

    DistanceResult(List<DistanceItem> items, DistanceSearch.DistanceQuery query) {
        this.items = items;
        this.query = query;
    }

    public List<DistanceItem> getDistanceResults() { return items; }

    public DistanceSearch.DistanceQuery getDistanceQuery() { return query; }
}
