/*
 * Receives the dates picked in the multi-date bottom sheet and forwards them to a callback that
 * publishes them to the view model.
 */
package com.fenvolia.train.rob.activity

import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.rob.app.widget.MultipleDateSelectBottomSheetView
import com.sunyuan.calendarlibrary.model.CalendarDay

internal class RobCreateTaskActivityInitDateSelectListener(
    private val activity: RobCreateTaskActivity
) : MultipleDateSelectBottomSheetView.MultipleDateDialogDefineListener {

    override fun onMultipleDateSelected(list: List<CalendarDay>?) {
        // The possibly null list goes both to isNotEmptyList and into the callback's constructor.
        list.isNotEmptyList(RobCreateTaskActivityInitDateSelectMultipleLambda(activity, list))
    }
}
