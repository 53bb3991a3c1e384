/*
 * Hands the current text of the bottom button to the view model's E0, with two destinations. The
 * lambda opens the train detail route using the activity and whatever E0 passes in.
 */
package com.fenvolia.train.ticket.activity

import android.widget.Button
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.navigation

class TicketOrderPurchaseClick(
    private val activity: TicketOrderDetailActivity,
) : (Button) -> Unit {

    override fun invoke(button: Button) {
        // 按底部按钮文字决定跳转到车票列表或车次详情
        activity.mViewModel.E0(activity.mDatabind.layoutOrderBottom.includeBottom.btnBottom.mText(), TrainTicketListNavigation, {
            "/ticket/TicketTrainDetailActivity".navigation(activity, it)
        })
    }
}
