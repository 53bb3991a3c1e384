/*
 * Shared stateless listener that reports each radio-group checked change to the Sensors Data
 * analytics SDK and does nothing else.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import android.widget.RadioGroup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object TrackingCheckedListener : RadioGroup.OnCheckedChangeListener{
    @SensorsDataInstrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

}
