/*
 * Binds refund cost items as rows with a label and an amount. For certain item types it also shows
 * the optional couponItem's name and amount in parentheses.
 */
package com.fenvolia.train.ticket.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.ticket.bean.response.ItemRe
import com.fenvolia.train.ticket.R
import java.util.ArrayList

/**
 * couponItem is mutable so the host can attach a coupon after construction. A change only appears
 * on rows bound afterwards, for example after notifyDataSetChanged.
 */
class RefundCostListAdapter(
    list: ArrayList<ItemRe>,
    var couponItem: ItemRe? = null
) : BaseQuickAdapter<ItemRe, BaseViewHolder>(
    R.layout.item_refund_cost_list,list
) {

    override fun convert(holder: BaseViewHolder, item: ItemRe) {
        // Only types "1", "8" and "61" can show the coupon. Every other row hides both coupon
        // views, which also clears views left visible by a recycled holder.
        if (item.type == "1" || item.type == "8" || item.type == "61") {
            if (couponItem == null) {
                holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.GONE
                holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.GONE
            } else {
                holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.VISIBLE
                holder.setText(R.id.tv_ticket_coupon, "(${couponItem?.name})")
                // The coupon amount is formatted with showNoZeroString and wrapped in parentheses,
                // like the coupon name above it.
                holder.setText(R.id.tv_ticket_coupon_price, "(${couponItem!!.amount.showNoZeroString()})")
            }
        } else {
            holder.getView<TextView>(R.id.tv_ticket_coupon).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_ticket_coupon_price).visibility = View.GONE
        }
        holder.setText(R.id.tv_item_refund_cost_list_price_label,item.name)
        // The row displays the item's preformatted showAmount rather than its amount field.
        holder.setText(R.id.tv_item_refund_cost_list_price,item.showAmount)
    }
}
