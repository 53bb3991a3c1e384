/*
 * Wraps a captured date selection in StatusDate and stores it in the view model's statusDate.
 */
package com.fenvolia.train.rob.activity

import com.fenvolia.train.commonservice.rob.bean.StatusDate
import com.fenvolia.train.rob.viewmodel.RobCreateTaskViewModel
import com.sunyuan.calendarlibrary.model.CalendarDay

/**
 * The list held here must be an ArrayList, because invoke casts it to ArrayList when building
 * StatusDate.
 */
internal class RobCreateTaskActivityInitDateSelectMultipleLambda(
    private val activity: RobCreateTaskActivity,
    private val list: List<CalendarDay>?
) : (List<CalendarDay>) -> Unit {
    // Publishes the captured selection, not the callback argument.
    override fun invoke(it: List<CalendarDay>) {
        (activity.mViewModel as RobCreateTaskViewModel).statusDate.value =
            StatusDate(list as ArrayList<CalendarDay>)
    }
}
