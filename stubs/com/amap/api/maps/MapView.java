// Stand-in for AMap's MapView: a plain FrameLayout that draws no map; it holds the AMap stand-in and shows a marker's info window as its child.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedState) { }

    public void onResume() { }

    public void onPause() { }

    public void onSaveInstanceState(Bundle outState) { }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
        map.clear();
    }
}
