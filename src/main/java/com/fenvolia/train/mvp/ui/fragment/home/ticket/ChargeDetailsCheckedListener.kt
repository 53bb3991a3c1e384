/*
 * Shows or hides the charge details popup when a check box changes. When it is checked and the
 * fragment's itemResList is non-empty, it builds a TicketSeatOrderItemPopView, shows it with
 * showPopupView on ll_bottom and stores it in the fragment's popupView. When it is unchecked, it
 * dismisses that popup.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.util.Log
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvolia.train.R
import com.fenvolia.train.app.widget.TicketSeatOrderItemPopView
import com.fenvolia.train.app.widget.showPopupView

internal class ChargeDetailsCheckedListener(
    private val fragment: TicketInformationFragment
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if(fragment.itemResList != null) {
                // An empty list is only logged, so the box stays checked with no popup shown.
                if (fragment.itemResList?.size ?: 0 > 0){
                    val ticketSeatOrderItemPopView = TicketSeatOrderItemPopView(
                        fragment.requireContext(),
                        fragment.itemResList!!
                    )
                    // The popup is kept on the fragment so that the unchecked branch below can
                    // dismiss it.
                    fragment.popupView = (
                        showPopupView(
                            fragment.requireContext(),
                            fragment.requireView().findViewById<ConstraintLayout>(R.id.ll_bottom),
                            ticketSeatOrderItemPopView
                        ) {
                            // Setting isChecked to false calls onCheckedChanged again with false,
                            // which dismisses popupView.
                            fragment.requireView().findViewById<CheckBox>(R.id.tv_charge_details).isChecked =
                                false

                        }
                    )
                    if (fragment.popupView?.isShow == false) {
                        fragment.popupView?.show()
                    }
                }else{
                    Log.d(fragment.javaClass.simpleName, "initOnClick: itemResList is null ")
                }
            }else{
                Log.d(fragment.javaClass.simpleName, "initOnClick: itemResList is null ")
            }
        } else {
            fragment.popupView?.dismiss()
        }
    }
}
