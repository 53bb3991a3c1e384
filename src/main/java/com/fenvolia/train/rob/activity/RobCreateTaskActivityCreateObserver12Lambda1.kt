/*
 * Handles a new string value by writing it into createTaskRate, then asking the activity to
 * refresh its info.
 */
package com.fenvolia.train.rob.activity

import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.rob.databinding.RobActivityRobCreateTaskBinding

internal class RobCreateTaskActivityCreateObserver12Lambda1(private val activity: RobCreateTaskActivity) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        showDRate(p1)
    }

    private fun showDRate(dRate: String) {
        (activity.mDatabind as RobActivityRobCreateTaskBinding).createTaskRate.text(dRate)
        // Called only after the text has been updated.
        activity.refreshInfo()
    }
}
