package com.fenvolia.train.rob.activity

import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.rob.viewmodel.RobCreateTaskViewModel

internal class RobCreateTaskActivityInitClick12Lambda1(private val activity: RobCreateTaskActivity) :
    Function0<Unit> {
    override fun invoke() {
        // Does nothing when the ticket service was not injected; otherwise asks the view model to
        // add a child.
        activity.ticketService?.let {
            (activity.mViewModel as RobCreateTaskViewModel).addChild(
                it,
                RobCreateTaskActivityInitClick12Lambda111
            )
        }
    }
}
