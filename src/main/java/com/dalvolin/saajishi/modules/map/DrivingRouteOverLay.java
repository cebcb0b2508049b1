/*
 * Draws a driving route on an AMap. The constructor turns the start, end and through points into
 * LatLng values. addToMap then reads the two flags and adds the path line and markers. Every
 * marker is kept in a list, and the last line in mPolyline, so removeFromMap can take them off.
 * Set the flags before addToMap, since they are read only there. zoomToSpan frames the start, end
 * and through points, not the line's vertices.
 */
package com.dalvolin.saajishi.modules.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.dalvolin.saajishi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: the path's line, start and end markers and (node icons on) markers at the through
 * points; zoomToSpan fits the camera to them. The path carries no traffic status, so the
 * colourful line is drawn all in the "unknown" colour.
 */
public class DrivingRouteOverLay {

    /**
     * COLOR_ROUTE is used only when the colourful flag is turned off; with the default flag the
     * line is drawn in COLOR_TRAFFIC_UNKNOWN.
     */
    private static final int COLOR_ROUTE = Color.BLUE;
    private static final int COLOR_TRAFFIC_UNKNOWN = Color.GRAY;

    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLng mStart;
    private final LatLng mEnd;
    /**
     * Empty when no through points were given; each entry is a converted copy of the caller's
     * point.
     */
    private final List<LatLng> mThroughPoints = new ArrayList<>();
    private final List<Marker> mMarkers = new ArrayList<>();
    private Polyline mPolyline;
    /**
     * Both default to true: node markers are shown and the line uses the grey colour unless the
     * setters change this before addToMap.
     */
    private boolean mNodeIconVisible = true;
    private boolean mColorfulLine = true;

    /**
     * A null start or end becomes a null LatLng, which addMarker skips and zoomToSpan treats as a
     * reason to return; a null list leaves mThroughPoints empty.
     */
    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        mAMap = aMap;
        mDrivePath = path;
        mStart = toLatLng(start);
        mEnd = toLatLng(end);
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                mThroughPoints.add(toLatLng(point));
            }
        }
    }

    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        mColorfulLine = colorful;
    }

    /**
     * Does nothing without a map. Each call adds a new line and new markers; the marker list
     * collects every call's markers while mPolyline holds only the last line, so call
     * removeFromMap before redrawing.
     */
    public void addToMap() {
        if (mAMap == null) {
            return;
        }
        // Width 18; with the default flag true this picks grey, and setIsColorfulline(false) picks
        // blue.
        PolylineOptions line = new PolylineOptions().width(18).color(mColorfulLine ? COLOR_TRAFFIC_UNKNOWN : COLOR_ROUTE);
        for (LatLonPoint point : mDrivePath.getPolyline()) {
            line.add(toLatLng(point));
        }
        mPolyline = mAMap.addPolyline(line);
        addMarker(mStart, R.mipmap.ic_start_location);
        addMarker(mEnd, R.mipmap.ic_end_location);
        if (mNodeIconVisible) {
            for (LatLng point : mThroughPoints) {
                // Icon 0 makes addMarker skip icon(), so through points show the map's default
                // marker.
                addMarker(point, 0);
            }
        }
    }

    /**
     * Clears the list and nulls mPolyline, so a second call finds nothing to remove and does
     * nothing.
     */
    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
    }

    /**
     * Returns without a map or without both endpoints. The bounds cover only the start, end and
     * through points, so a path vertex lying outside them can end up off screen.
     */
    public void zoomToSpan() {
        if (mAMap == null || mStart == null || mEnd == null) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder().include(mStart).include(mEnd);
        for (LatLng point : mThroughPoints) {
            bounds.include(point);
        }
        // The 100 is the padding kept around the bounds; moveCamera jumps there without animation.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }

    /**
     * Every added marker goes into mMarkers, which lets removeFromMap take it off later.
     */
    private void addMarker(LatLng position, int iconRes) {
        if (position == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions().position(position);
        if (iconRes != 0) {
            options.icon(BitmapDescriptorFactory.fromResource(iconRes));
        }
        mMarkers.add(mAMap.addMarker(options));
    }

    /**
     * Passes null through, which lets the constructor accept missing endpoints.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
