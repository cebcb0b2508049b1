// Stand-in for AMap's BusRouteResult: a result type of RouteSearch's listener; only driving routes are searched.
package com.amap.api.services.route;

public class BusRouteResult {
}
