package com.fenvolia.train.mvp.ui.fragment.rob

import com.fenvolia.train.app.widget.dialog.grabvotes.PassengerInfoDialog
import com.lxj.xpopup.XPopup
import io.reactivex.functions.Consumer

private class PassengerInfoConsumer<T>(private val fragment: RobTicketFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        // At exactly five passengers, adding continues only if showMoreTicketTip returns true.
        if (fragment.trainPassengerList.size == 5) {
            if (!fragment.showMoreTicketTip()){
                return
            }
        }
        // With two or more passengers, confirm through the passenger info dialog first
        if (fragment.trainPassengerList.size >= 2) {
            // Only the first dialog callback adds a child passenger; the second does nothing.
            XPopup.Builder(fragment.requireContext()).asCustom(PassengerInfoDialog(
                fragment.requireContext(),
                { fragment.addChildPassenger() },
                { })).show()
        } else {
            fragment.addChildPassenger()
        }
    }
}
