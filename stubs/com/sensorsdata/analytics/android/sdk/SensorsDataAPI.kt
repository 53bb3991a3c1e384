// Stand-in for the Sensors analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI):
// no analytics server is reachable here, so events are kept in memory, in the order tracked.
package com.sensorsdata.analytics.android.sdk

import android.view.View
import org.json.JSONObject

class SensorsDataAPI private constructor() {

    /** An event as it would be sent: its name and properties. */
    data class Event(val name: String, val properties: JSONObject)

    /** Every event tracked so far, oldest first. */
    val events: MutableList<Event> = mutableListOf()

    /** The id passed to [login], null while logged out. */
    var loginId: String? = null
        private set

    fun track(eventName: String, properties: JSONObject = JSONObject()) {
        events.add(Event(eventName, properties))
    }

    fun trackInstallation(eventName: String, properties: JSONObject = JSONObject()) {
        track(eventName, properties)
    }

    fun login(loginId: String) {
        this.loginId = loginId
    }

    fun logout() {
        loginId = null
    }

    /**
     * Custom properties sent with the click event of the view.
     */
    fun setViewProperties(view: View, properties: JSONObject) {
        viewProperties[view] = properties
    }

    companion object {
        private val viewProperties = java.util.WeakHashMap<View, JSONObject>()
        private val instance = SensorsDataAPI()

        @JvmStatic
        fun sharedInstance(): SensorsDataAPI = instance

        /** The properties set for a view with [setViewProperties]. */
        @JvmStatic
        fun getViewProperties(view: View): JSONObject? = viewProperties[view]
    }
}
