/*
 * Click callback that runs RobCreateTaskActivity.triggerRecommend on the held activity.
 */
package com.fenvolia.train.rob.activity

internal class RobCreateTaskActivityInitClick14Lambda1(private val activity: RobCreateTaskActivity) :
    Function0<Unit> {
    override fun invoke() {
        RobCreateTaskActivity.triggerRecommend(activity)
    }
}
