/*
 * Maps a step number to the next move in the pay flow: step 1 sends the user to the 12306 login
 * screen, and step 2 resumes the seat request through the view model with the stored params and
 * flags.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl

internal class ToPayLoginHandler(
    private val activity: AppCompatActivity,
    private val viewModel: TicketInformationViewModel,
    private val ticketService: ITicketServiceImpl,
    private val params: ToTicketInfoParams,
    private val ignoreMaintenance: Boolean,
    private val isPassenger12306: Boolean
) : (Int) -> Unit {
    /**
     * Any step other than 1 or 2 matches no branch and does nothing.
     */
    override fun invoke(step: Int) {
        // 1: open the 12306 login screen, 2: go on with the seat request
        when (step) {
            1 -> "/login12306/Login12306Activity".navigation(activity, finish = true)
            2 -> viewModel.sendSeatRequest(ticketService, params, ignoreMaintenance, isPassenger12306)
        }
    }
}
