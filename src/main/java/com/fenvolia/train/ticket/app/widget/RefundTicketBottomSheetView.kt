/*
 * Shows a bottom popup that lists refund line items from a RefundTicketBean and lets the user
 * confirm the refund or tap the title. onCreate sets the button and title text from string
 * resources and wires three click handlers, each of which closes the popup. The confirm and title
 * handlers first run the bean's optional callback. onCreate then binds the RecyclerView to
 * ItemReAdapter, built on the bean's arrayList. The inner adapter also reads the outer bean's
 * ticketCoupon and ticketCouponPrice, so coupon details can appear only on rows whose type is "1".
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.response.ItemRe
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.livedate.RefundTicketBean
import com.lxj.xpopup.core.BottomPopupView

import java.math.BigDecimal
import java.util.ArrayList

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class RefundTicketBottomSheetView(
    context: Context,
    private val refundTicketBean: RefundTicketBean
) :
    BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.vsb_confirm_btn)?.text(
            StringUtils.getString(R.string.ticket_qrtp)
        )
        findViewById<TextView>(R.id.tv_refund_title)?.text(
            StringUtils.getString(R.string.ticket_tpxz)
        )
        // The callback runs before dismiss(), and a null onSureClickListener is skipped, so the
        // popup still closes with no action.
        findViewById<Button>(R.id.vsb_confirm_btn).onClick {
            refundTicketBean.onSureClickListener?.invoke()
            dismiss()
        }
        // Tapping the title behaves like the confirm button but runs onTitleClickListener instead.
        findViewById<TextView>(R.id.tv_refund_title)?.onClick {
            refundTicketBean.onTitleClickListener?.invoke()
            dismiss()
        }

        // This icon only closes the popup and runs no callback.
        findViewById<ImageView>(R.id.change)?.onClick {
            dismiss()
        }

        // Rows come straight from the bean's arrayList, so the list order is the display order.
        findViewById<RecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context),ItemReAdapter(refundTicketBean.arrayList))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.bottom_refund_ticket_dialog
    }

    inner class ItemReAdapter(arrayList: ArrayList<ItemRe>) :
        BaseQuickAdapter<ItemRe, BaseViewHolder>(R.layout.item_ticket_refund_desc, arrayList) {
        override fun convert(holder: BaseViewHolder, item: ItemRe) {
            // Both coupon views are set to gone or visible on every branch because RecyclerView
            // reuses holders, and a reused row would otherwise keep the previous row's visibility.
            if (item.type == "1") {
                if (refundTicketBean.ticketCoupon.isNullOrEmpty()) {
                    holder.getView<TextView>(R.id.tv_ticket_coupon).gone()
                    holder.getView<TextView>(R.id.tv_ticket_coupon_price).gone()
                } else {
                    holder.getView<TextView>(R.id.tv_ticket_coupon).visible()
                    holder.getView<TextView>(R.id.tv_ticket_coupon_price).visible()
                    holder.setText(
                        R.id.tv_ticket_coupon,
                        "(${refundTicketBean.ticketCoupon})"
                    )
                    holder.setText(
                        R.id.tv_ticket_coupon_price,
                        "(${refundTicketBean.ticketCouponPrice.showNoZeroString()})"
                    )
                }
            } else {
                holder.getView<TextView>(R.id.tv_ticket_coupon).gone()
                holder.getView<TextView>(R.id.tv_ticket_coupon_price).gone()
            }

            holder.setText(R.id.tv_train_ticket, item.name)
            // A null amount sets no price text on this row.
            item.amount?.let {
                // Negative amounts keep the sign outside the currency mark: -12.50 is negated to
                // 12.50, formatted by showNoZeroString, and prefixed with "-¥".
                if (it < BigDecimal.ZERO) {
                    holder.setText(
                        R.id.tv_ticket_price,
                        "-¥${it.negate().showNoZeroString()}"
                    )
                } else {
                    holder.setText(R.id.tv_ticket_price, "¥${it.showNoZeroString()}")
                }
            }
        }
    }
}
