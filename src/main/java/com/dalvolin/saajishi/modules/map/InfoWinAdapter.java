/*
 * Supplies the AMap info window for a marker. Each getInfoWindow call first copies the marker's
 * position, snippet and title into fields. It then inflates a fresh view_infowindow layout and
 * fills its title and snippet text views from those fields. getInfoContents supplies no view.
 */
package com.dalvolin.saajishi.modules.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.app.MyApplication;

public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    private LatLng latLng;
    private String snippet;//信息行
    private String agentName;//经销商名称
    /**
     * Holds the application context from MyApplication, which is used for inflating; it is read
     * once, when the adapter is built.
     */
    private Context mContext = MyApplication.getContext();


    @Override
    public View getInfoWindow(Marker marker) {

        initData(marker);
        return initView();
    }


    private void initData(Marker marker) {
        latLng = marker.getPosition();
        snippet = marker.getSnippet();
        agentName = marker.getTitle();
    }

    private View initView() {
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_infowindow, null);
        //实例化控件
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_snippet = view.findViewById(R.id.tv_snippet);
        //渲染数据
        if (!TextUtils.isEmpty(agentName)) {
            tv_title.setText(agentName);
        }
        if (!TextUtils.isEmpty(snippet)) {
            tv_snippet.setText(snippet);
        }
        return view;
    }


    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
