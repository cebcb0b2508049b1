// Stand-in for AMap's AMap (map controller): draws nothing; keeps the markers, circles, lines, camera, settings and listeners the code gives it, shows a marker's info window (from the adapter) inside the MapView, and activates the LocationSource while my-location is on.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    final List<Object> overlays = new ArrayList<>();
    CameraPosition camera = new CameraPosition(null, 10, 0, 0);
    Location myLocation;
    /**
     * Nothing in this class calls these two listeners, unlike AMap, which calls them when the map
     * or a marker is tapped.
     */
    OnMapClickListener mapClickListener;
    OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoMarker;
    private View infoWindow;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    public void moveCamera(CameraUpdate update) { camera = update.move.apply(camera); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * AMap returns a Circle handle here, but this stub returns nothing, so a circle goes away only
     * with clear.
     */
    public void addCircle(CircleOptions options) { overlays.add(options); }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(overlays, options);
        overlays.add(line);
        return line;
    }

    // The live list: Marker.remove takes itself out of it.
    public List<Marker> getMapScreenMarkers() { return markers; }

    public void clear() {
        if (infoMarker != null) showInfoWindow(infoMarker, false);
        markers.clear();
        overlays.clear();
    }

    public void setLocationSource(LocationSource source) { locationSource = source; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) locationSource.activate(location -> myLocation = location);
        else locationSource.deactivate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    // Stand-in hook for Marker.showInfoWindow/hideInfoWindow (not an AMap member).
    public void showInfoWindow(Marker marker, boolean show) {
        if (!show && marker != infoMarker) return;
        if (infoWindow != null) view.removeView(infoWindow);
        infoMarker = null;
        infoWindow = null;
        if (!show) return;
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        if (window == null) return;
        infoMarker = marker;
        view.addView(infoWindow = window);
    }
}
