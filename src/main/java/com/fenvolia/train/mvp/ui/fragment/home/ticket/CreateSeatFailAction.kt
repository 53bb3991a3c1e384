package com.fenvolia.train.mvp.ui.fragment.home.ticket

import kotlinx.coroutines.launch

internal class CreateSeatFailAction(
    private val fragment: TicketInformationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.launch {
            // Requests seats with createSeatRequest(true). Nothing happens when the presenter is
            // null.
            fragment.mPresenter?.requestSeat(
                seatRequest = fragment.createSeatRequest(true)
            )
        }
    }
}
