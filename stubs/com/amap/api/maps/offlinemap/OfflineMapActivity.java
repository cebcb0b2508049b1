// Stand-in for AMap's OfflineMapActivity (the offline-map download screen): AMap's map data can't be had here, so the screen shows only its title.
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfflineMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("离线地图");
        setContentView(title);
    }
}
