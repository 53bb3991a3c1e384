/*
 * Checkbox click handler that dismisses the popup when it is shown and otherwise toggles check
 * state through the view model.
 */
package com.fenvolia.train.ticket.activity

import android.widget.CheckBox

class ProxyClickCheckBoxAction(private val activity: TicketOrderDetailActivity) : ((CheckBox) -> Unit) {
    override fun invoke(it: CheckBox) {
        // A null isShow also counts as shown.
        if (activity.popupView != null && activity.popupView?.isShow != false) {
            activity.popupView?.dismiss()
        } else {
            activity.mViewModel.changeCheckState()
        }
    }
}
