// Stand-in for AMap's LocationSource: what the map activates when my-location is switched on, and the listener it hands over for the fixes.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
