/*
 * Shows refund cost lines as a label and a price. Rows whose type is "1", "8" or "61" also show
 * the constructor's coupon name and amount in brackets when a coupon is given. Every other row
 * hides the coupon views.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.ItemRe
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R

class RefundCostListAdapter(list: ArrayList<ItemRe>,private var coupon: ItemRe?) :
    BaseQuickAdapter<ItemRe, BaseViewHolder>(R.layout.item_refund_cost_list, list) {

    override fun convert(holder: BaseViewHolder, item: ItemRe) {
        // Visibility is set in every branch because rows are recycled. A reused row that once
        // showed a coupon would otherwise keep it.
        when (item.type) {
            "1", "8", "61" -> {
                // When coupon is null, even the matching types hide both coupon views.
                if (coupon == null) {
                    holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.GONE
                } else {
                    holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.VISIBLE
                    // coupon is a mutable property, so Kotlin won't smart-cast it after the null
                    // check. That is why it is read with ?. and !! here.
                    holder.setText(R.id.tv_ticket_coupon, "(${coupon?.name})")
                    holder.setText(
                        R.id.tv_ticket_coupon_price,
                        "(${coupon!!.amount.formatDecimalPlain()})"
                    )
                }
            }
            else -> {
                holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.GONE
                holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.GONE
            }
        }
        holder.setText(R.id.tv_item_refund_cost_list_price_label, item.name)
        // The price label prefixes "¥" to the amount formatted by formatDecimalPlain.
        holder.setText(R.id.tv_item_refund_cost_list_price, "¥${item.amount.formatDecimalPlain()}")
    }
}
