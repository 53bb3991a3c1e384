// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): it keeps the
// options the app sets; the stand-in client has no use for them.
package com.baidu.location

class LocationClientOption {
    enum class LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private val options = mutableMapOf<String, Any>()

    fun setLocationMode(mode: LocationMode) { options["locationMode"] = mode }
    fun setCoorType(type: String) { options["coorType"] = type }
    fun setIsNeedAddress(need: Boolean) { options["isNeedAddress"] = need }
    fun setNeedDeviceDirect(need: Boolean) { options["needDeviceDirect"] = need }
    fun setLocationNotify(notify: Boolean) { options["locationNotify"] = notify }
    fun setIgnoreKillProcess(ignore: Boolean) { options["ignoreKillProcess"] = ignore }
    fun setIsNeedLocationDescribe(need: Boolean) { options["isNeedLocationDescribe"] = need }
    fun setIsNeedLocationPoiList(need: Boolean) { options["isNeedLocationPoiList"] = need }
    fun SetIgnoreCacheException(ignore: Boolean) { options["ignoreCacheException"] = ignore }
    fun setOpenGps(open: Boolean) { options["openGps"] = open }
    /**
     * The span is kept, but the client reports only once per start; the real SDK reports again
     * every span when it is 1000 milliseconds or more.
     */
    fun setScanSpan(millis: Int) { options["scanSpan"] = millis }
    fun setIsNeedAltitude(need: Boolean) { options["isNeedAltitude"] = need }
    fun setNeedNewVersionRgc(need: Boolean) { options["needNewVersionRgc"] = need }
}
