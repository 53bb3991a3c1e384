// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). There is no Baidu
// location service here: on start it reports the system's last known position (GPS, then
// network) when the app may read it, without the city and district that only Baidu's reverse
// geocoding gives, or a failed result (TypeCriteriaException) when there is none.
package com.baidu.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class LocationClient(context: Context) {

    private val context: Context = context.applicationContext
    private val listeners = mutableListOf<BDAbstractLocationListener>()
    private val handler = Handler(Looper.getMainLooper())

    var locOption: LocationClientOption = LocationClientOption()

    var isStarted: Boolean = false
        private set

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unRegisterLocationListener(listener: BDAbstractLocationListener) {
        listeners.remove(listener)
    }

    fun start() {
        isStarted = true
        requestLocation()
    }

    fun restart() {
        start()
    }

    fun stop() {
        isStarted = false
        handler.removeCallbacksAndMessages(null)
    }

    fun requestLocation(): Int {
        if (!isStarted) return 1
        handler.post {
            if (!isStarted) return@post
            val location = currentLocation()
            listeners.toList().forEach { it.onReceiveLocation(location) }
        }
        return 0
    }

    @SuppressLint("MissingPermission")
    private fun currentLocation(): BDLocation {
        val result = BDLocation().apply { locType = BDLocation.TypeCriteriaException }
        val granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (!granted || manager == null) return result
        for (provider in arrayOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            val last = runCatching { manager.getLastKnownLocation(provider) }.getOrNull() ?: continue
            return result.apply {
                latitude = last.latitude
                longitude = last.longitude
                locType = if (provider == LocationManager.GPS_PROVIDER) BDLocation.TypeGpsLocation
                else BDLocation.TypeNetWorkLocation
            }
        }
        return result
    }
}
