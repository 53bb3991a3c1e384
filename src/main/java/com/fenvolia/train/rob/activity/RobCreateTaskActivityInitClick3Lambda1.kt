/*
 * Handles a city picked for the end field: it writes showName into robEndTrainText and calls
 * onMotionStarted only when the shown name differs.
 */
package com.fenvolia.train.rob.activity

import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.rob.databinding.RobActivityRobCreateTaskBinding

internal class RobCreateTaskActivityInitClick3Lambda1(private val activity: RobCreateTaskActivity) :
    (NewCity) -> Unit {
    override fun invoke(p1: NewCity) {
        onCitySelected(p1)
    }

    private fun onCitySelected(it: NewCity) {
        // Reselecting the current end city is ignored.
        if ((activity.mDatabind as RobActivityRobCreateTaskBinding).robEndTrainText.text != it.showName) {
            (activity.mDatabind as RobActivityRobCreateTaskBinding).robEndTrainText.text(it.showName)
            RobCreateTaskActivity.onMotionStarted(activity)
        }
    }
}
