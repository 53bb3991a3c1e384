/*
 * Centered popup with cancel and confirm buttons. Both buttons close it, but only confirm first
 * runs onConfirmClick. If that callback is null, confirm simply dismisses.
 */
package com.fenvolia.train.rob.app.widget

import android.annotation.SuppressLint
import android.content.Context
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.rob.R
import kotlinx.android.synthetic.main.rob_dialog_center_passenger_info.view.*

@SuppressLint("ViewConstructor")
class RobPassengerInfoDialog(context: Context, private var onConfirmClick: (() -> Unit)? = null) : BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        tv_cancel.onClick {
            dismiss()
        }
        tv_confirm.onClick {
            // The callback runs before dismiss, so it fires while the popup is still showing.
            onConfirmClick?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.rob_dialog_center_passenger_info
}
