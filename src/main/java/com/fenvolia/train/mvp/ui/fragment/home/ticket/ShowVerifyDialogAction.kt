package com.fenvolia.train.mvp.ui.fragment.home.ticket

import kotlinx.coroutines.launch

internal class ShowVerifyDialogAction(
    private val fragment: TicketInformationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.launch {
            // Requests seats with buildSeatRequest(false). Nothing happens when the presenter is
            // null.
            fragment.getPresenter()?.requestSeat(
                request = fragment.buildSeatRequest(false)
            )
        }
    }
}
