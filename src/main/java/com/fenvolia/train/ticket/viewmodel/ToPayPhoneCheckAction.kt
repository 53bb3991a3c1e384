/*
 * Opens the ticket phone-check screen, handing it the passenger list and a verification flag that
 * depends on whether the passengers are bound to 12306.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse

internal class ToPayPhoneCheckAction(
    private val checkNo: ArrayList<TrainPassengerResponse>,
    private val isPassenger12306: Boolean,
    private val activity: AppCompatActivity
) : () -> Unit {
    /**
     * The bundle is built on each call, so it takes whatever the held list contains at that
     * moment, not at construction.
     */
    override fun invoke() {
        // Verification flag is 1 only for passengers not bound to 12306
        val bundle = bundleOf(
            "ticket_key_passenger_list" to checkNo,
            "key_12306_verification" to if (isPassenger12306) 0 else 1
        )
        "/ticket/TicketPhoneCheckActivity".navigation(activity, bundle)
    }
}
