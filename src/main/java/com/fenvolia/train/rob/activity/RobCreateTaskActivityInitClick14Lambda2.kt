/*
 * Click callback that runs the same triggerRecommend call as the other InitClick14 callback.
 */
package com.fenvolia.train.rob.activity

internal class RobCreateTaskActivityInitClick14Lambda2(private val activity: RobCreateTaskActivity) :
    Function0<Unit> {
    override fun invoke() {
        RobCreateTaskActivity.triggerRecommend(activity)
    }
}
