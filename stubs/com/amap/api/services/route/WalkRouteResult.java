// Stand-in for AMap's WalkRouteResult: a result type of RouteSearch's listener; only driving routes are searched.
package com.amap.api.services.route;

public class WalkRouteResult {
}
