/*
 * Click callback that asks the view model to add a child, using the activity's ticket service.
 */
package com.fenvolia.train.rob.activity

import com.fenvolia.train.commonservice.ticket.service.ITicketService

internal class RobCreateTaskAddChildClick(private val activity: RobCreateTaskActivity) :
    Function0<Unit> {
    override fun invoke() {
        // If the ticket service was never injected, the click is ignored.
        activity.ticketService?.let {
            activity.mViewModel.addChild(
                it,
                RobCreateTaskAfterAddChild
            )
        }
    }
}
