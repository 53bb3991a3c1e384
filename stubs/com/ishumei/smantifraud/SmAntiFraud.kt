// Stand-in for the ShuMei anti-fraud SDK (com.ishumei.smantifraud.SmAntiFraud): there is no risk
// service here, so the device id is a random id made once per install and kept in the app's
// preferences.
package com.ishumei.smantifraud

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.util.UUID

object SmAntiFraud {

    private const val PREFS = "smantifraud"
    private const val KEY_DEVICE_ID = "device_id"

    @Volatile
    private var deviceId: String? = null

    @JvmStatic
    fun getDeviceId(): String {
        deviceId?.let { return it }
        synchronized(this) {
            deviceId?.let { return it }
            val prefs = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val id = prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().replace("-", "").also {
                prefs.edit().putString(KEY_DEVICE_ID, it).apply()
            }
            deviceId = id
            return id
        }
    }
}
