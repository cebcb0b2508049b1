// Stand-in for AMap's UiSettings: keeps which map controls are switched on (none is drawn).
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true, compass, scaleControls, myLocationButton;

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean on) { zoomControls = on; }

    public boolean isCompassEnabled() { return compass; }

    public void setCompassEnabled(boolean on) { compass = on; }

    public boolean isScaleControlsEnabled() { return scaleControls; }

    public void setScaleControlsEnabled(boolean on) { scaleControls = on; }

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public void setMyLocationButtonEnabled(boolean on) { myLocationButton = on; }
}
