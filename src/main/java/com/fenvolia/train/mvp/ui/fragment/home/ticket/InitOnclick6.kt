/*
 * Click handler that chooses a cancel flow from the order status. For status ONE or EIGHT it shows
 * a two-button dialog that the back key cannot dismiss. Confirming cancels the seat hold or the
 * change, and the fragment keeps the shown dialog. For TWO or NINE it hands an order-cancel or
 * change-cancel message to the fragment's cancel dialog. Any other status does nothing.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.entity.OrderEnum
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDialog
import com.lxj.xpopup.XPopup

class InitOnclick6(val fragment: TicketOrderDetailFragment) : Function1<View, Unit> {
	override fun invoke(it: View) {
		if (TicketOrderDetailFragment.getOrderStatus(fragment) == OrderEnum.ONE.value) {
          // Status ONE: confirming runs InitOnclick6CancelSeat with the order and channel order
          // ids.
          val dialog = XPopup.Builder(TicketOrderDetailFragment.getFragmentContext(fragment)).dismissOnBackPressed(false).asCustom(TitleTwoButtonDialog(TicketOrderDetailFragment.getFragmentContext(fragment), "正在为您加急占座，是否确认取消？", "确认取消", "再等会儿", ColorUtils.getColor(R.color.FF868F95), onConfirm = InitOnclick6CancelSeat(this)))
          fragment.setPopupView(dialog.show() as TitleTwoButtonDialog)
        } else if (TicketOrderDetailFragment.getOrderStatus(fragment) == OrderEnum.EIGHT.value) {
          // Status EIGHT: the dialog asks whether to cancel the change, and confirming runs
          // InitOnclick6CancelChange, which also sends the change apply id.
          val dialog = XPopup.Builder(TicketOrderDetailFragment.getFragmentContext(fragment)).dismissOnBackPressed(false).asCustom(TitleTwoButtonDialog(TicketOrderDetailFragment.getFragmentContext(fragment), "正在为您加急占座，是否确认取消改签？", "确认取消", "再等会儿", ColorUtils.getColor(R.color.FF868F95), onConfirm = InitOnclick6CancelChange(this)))
          fragment.setPopupView(dialog.show() as TitleTwoButtonDialog)
        } else if (TicketOrderDetailFragment.getOrderStatus(fragment) == OrderEnum.TWO.value) {
          TicketOrderDetailFragment.showCancelDialogFor(fragment, fragment.getString(R.string.sure_cancel_order))
        } else if (TicketOrderDetailFragment.getOrderStatus(fragment) == OrderEnum.NINE.value) {
          TicketOrderDetailFragment.showCancelDialogFor(fragment, "您确定要取消改签吗？")
        }
	}
}
