// Stands in for the Baidu Map SDK's com.baidu.mapapi.model.LatLng (the map SDK is not served): a point.
package com.baidu.mapapi.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
