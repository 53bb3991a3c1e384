/*
 * Shows a bottom popup of refund line items from arrayList, each with its name and a signed price.
 * Items whose type is "1" also show the coupon name and coupon price passed in at construction.
 * onCreate sets the button and title text and wires both views to run their optional callback and
 * then dismiss. It then attaches ItemReAdapter to the list. The callbacks are read only when a
 * click happens, so assigning them any time before the tap is enough.
 */
package com.fenvolia.train.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.ItemRe
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BottomPopupView
import java.math.BigDecimal

class RefundTicketBottomSheetView(
    context: Context,
    private var arrayList: ArrayList<ItemRe> = ArrayList(),
    private var ticketCoupon: String? = null,
    private var ticketCouponPrice: BigDecimal? = null
) :
    BottomPopupView(context) {
    /**
     * Inner class so that convert can read the outer ticketCoupon and ticketCouponPrice each time
     * a row is bound.
     */
    inner class ItemReAdapter(arrayList: ArrayList<ItemRe>) :
        BaseQuickAdapter<ItemRe, BaseViewHolder>(
            R.layout.item_ticket_refund_desc,
            arrayList
        ) {
        override fun convert(holder: BaseViewHolder, item: ItemRe) {
            // Each branch sets the coupon views' visibility both ways because holders are reused.
            // A holder that showed a coupon for a type "1" row would otherwise keep it when
            // rebound to another row.
            if (item.type == "1") {
                if (ticketCoupon.isNullOrEmpty()) {
                    holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.GONE
                } else {
                    holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.VISIBLE
                    holder.setText(R.id.tv_ticket_coupon, "(${ticketCoupon})")
                    holder.setText(
                        R.id.tv_ticket_coupon_price,
                        "(${ticketCouponPrice.formatDecimalPlain()})"
                    )
                }
            } else {
                holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.GONE
                holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.GONE
            }
            holder.setText(R.id.tv_train_ticket, item.name)
            // A null amount leaves tv_ticket_price untouched, so a reused holder keeps the
            // previous row's price text.
            item.amount?.let {
                // Negative amounts put the minus before the currency sign: -12.50 is negated to
                // 12.50 and written after "-¥".
                if (it < BigDecimal.ZERO) {
                    holder.setText(
                        R.id.tv_ticket_price,
                        "-¥${it.negate().formatDecimalPlain()}"
                    )
                } else {
                    holder.setText(R.id.tv_ticket_price, "¥${it.formatDecimalPlain()}")
                }
            }
        }
    }

    var onSureClickListener: (() -> Unit)? = null
    var onTitleClickListener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.vsb_confirm_btn)?.apply {
            text = "确认退票"
        }
        findViewById<TextView>(R.id.tv_refund_title)?.apply {
            text = "退票须知"
        }
        // The callback runs before dismiss, while the popup is still showing.
        findViewById<Button>(R.id.vsb_confirm_btn).setOnClickListener {
            onSureClickListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_refund_title)?.setOnClickListener {
            onTitleClickListener?.invoke()
            dismiss()
        }
        // This image only closes the popup; it triggers neither callback.
        findViewById<ImageView>(R.id.change)?.setOnClickListener {
            dismiss()
        }
        // The layout manager is configured before the adapter is attached below.
        ArmsUtils.configRecyclerView(
            findViewById<RecyclerView>(R.id.recyclerView),
            LinearLayoutManager(context)
        )
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = ItemReAdapter(arrayList)
    }

    override fun getImplLayoutId(): Int = R.layout.bottom_refund_ticket_dialog
}
