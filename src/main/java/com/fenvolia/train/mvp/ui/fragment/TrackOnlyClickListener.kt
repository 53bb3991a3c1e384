/*
 * A dialog button listener that only reports the click to SensorsDataAutoTrackHelper.trackDialog;
 * showConfirmDialog uses it for its cancel button.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object TrackOnlyClickListener : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
