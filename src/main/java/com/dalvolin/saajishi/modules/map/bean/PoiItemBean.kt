package com.dalvolin.saajishi.modules.map.bean

import com.amap.api.services.core.LatLonPoint

/**
 * Every field is nullable except distance, which defaults to 0.
 */
class PoiItemBean {
    public var cityName: String? = null
    public var provinceName: String? = null
    public var adName: String? = null
    public var snippet: String? = null
    public var latLonPoint: LatLonPoint? = null
    public var distance: Int = 0
    public var title: String? = null
    public var curDistance: Float? = null

    /** The place itself, by which the destination history tells one pick from another. */
    override fun toString() = "$provinceName$cityName$adName$title$snippet ${latLonPoint?.latitude},${latLonPoint?.longitude}"
}
