/*
 * Shared stateless click listener that only reports the clicked view to the Sensors Data analytics
 * SDK.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object TrackingClickListener : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
