/*
 * Location states, each pairing a display label with the integer code passed to callbacks.
 */
package com.fenvolia.train.commonres.ext

enum class LocationEnum(val string: String, val code: Int) {
    LOCATION_ENABLE("开启定位",0),
    LOCATION_PERMISSION("开启定位",1),
    LOCATION_SUCCESS("定位成功",2),
    LOCATION_FAIL("定位失败",3),
    LOCATION_ING("定位中",4),
}
