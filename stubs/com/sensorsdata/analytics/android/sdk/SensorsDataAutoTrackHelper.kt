// Stand-in for the Sensors analytics auto-track helper: it does the call it wraps (loading the
// page) and tracks the click or selection as an event on the SensorsDataAPI stand-in.
package com.sensorsdata.analytics.android.sdk

import android.view.View
import android.webkit.WebView
import android.widget.RadioGroup
import org.json.JSONObject

object SensorsDataAutoTrackHelper {

    @JvmStatic
    fun loadUrl(webView: WebView?, url: String?) {
        if (webView != null && url != null) webView.loadUrl(url)
    }

    @JvmStatic
    fun trackViewOnClick(view: View?) {
        view ?: return
        val properties = SensorsDataAPI.getViewProperties(view) ?: JSONObject()
        SensorsDataAPI.sharedInstance().track("\$AppClick", JSONObject(properties.toString()).apply {
            put("\$element_id", if (view.id != View.NO_ID) view.id else JSONObject.NULL)
        })
    }

    @JvmStatic
    fun trackRadioGroup(group: RadioGroup?, checkedId: Int) {
        group?.findViewById<View>(checkedId)?.let { trackViewOnClick(it) }
    }

    /** a tapped row of a list: tracked as a click on the row */
    @JvmStatic
    fun trackListView(parent: android.widget.AdapterView<*>?, view: View?, position: Int) {
        trackViewOnClick(view)
    }

    /** a tapped button of a dialog: tracked as a click on that button */
    @JvmStatic
    fun trackDialog(dialog: android.content.DialogInterface?, which: Int) {
        val button = when (dialog) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
            is android.app.AlertDialog -> dialog.getButton(which)
            else -> null
        }
        trackViewOnClick(button)
    }
}
