package com.fenvolia.train.commonres.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import me.hgj.jetpackmvvm.base.appContext

/**
 * 定位服务开关
 */
object LocationUtils {

    /** Request code of the location settings screen opened from an activity. */
    const val REQUEST_CODE_GPS_SETTINGS = 1101

    private fun systemLocationManager(): LocationManager? =
        appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /** Whether the GPS provider is on. */
    fun isGpsEnabled(): Boolean =
        systemLocationManager()?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    /** Whether location services are on, by GPS or by network. */
    fun isLocationEnabled(): Boolean {
        val manager = systemLocationManager() ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Opens the system's location settings. From an activity the result comes back with
     * [REQUEST_CODE_GPS_SETTINGS].
     */
    fun openGpsSettings(context: Context = appContext) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        if (context is Activity) {
            context.startActivityForResult(intent, REQUEST_CODE_GPS_SETTINGS)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
