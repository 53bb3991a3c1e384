/*
 * Partial-shadow popup listing seat order lines from itemRes, with its height capped at half the
 * screen. initPopupContent gives the list a LinearLayoutManager and then attaches
 * TicketSeatOrderItemAdapter. Each row shows the seat name and a price built with SpanUtils: a
 * 12sp currency prefix, a 14sp amount, and a colored 12sp quantity suffix when num exceeds 1.
 */
package com.fenvolia.train.app.widget

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.ItemRes
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

class TicketSeatOrderItemPopView(context: Context, private var itemRes: ArrayList<ItemRes>) :
    PartShadowPopupView(context) {


    /**
     * The height is capped at half of XPopupUtils.getScreenHeight(context): 1920 gives 960.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }


    override fun initPopupContent() {
        super.initPopupContent()
        ArmsUtils.configRecyclerView(
            findViewById<RecyclerView>(R.id.seat_order_recyclerView),
            LinearLayoutManager(context)
        )
        val adapter = TicketSeatOrderItemAdapter(itemRes)
        findViewById<RecyclerView>(R.id.seat_order_recyclerView).adapter = adapter
    }

    override fun getImplLayoutId(): Int = R.layout.ticket_seat_order_item

    /**
     * Inner class bound to the itemRes passed in.
     */
    inner class TicketSeatOrderItemAdapter(itemRes: ArrayList<ItemRes>) :
        BaseQuickAdapter<ItemRes, BaseViewHolder>(
            R.layout.ticket_seat_order_item_adapter,
            itemRes
        ) {
        override fun convert(holder: BaseViewHolder, item: ItemRes) {
            with(holder) {
                itemView.findViewById<TextView>(R.id.seat_name).text = item.showName
                val instance =
                    itemView.findViewById<TextView>(R.id.seat_price).run {
                        SpanUtils.with(this)
                    }
                // The prefix becomes "约¥" only when showPrice starts with "约". A null showPrice
                // yields null, fails the == true check and falls back to plain "¥".
                if (item.showPrice?.startsWith("约") == true) {
                    instance.append("约¥").setFontSize(12, true)
                } else {
                    instance.append("¥").setFontSize(12, true)
                }
                // The amount comes from price, not showPrice; showPrice only chooses the prefix.
                instance.append(item.price.formatDecimalPlain()).setFontSize(14, true)
                // With num 3 the suffix " x3" is appended; with num 1 or less nothing is added.
                if (item.num > 1) {
                    instance.append(" x${item.num}").setFontSize(12, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.coupon_check_text_time))
                }
                // create() builds the spanned text and applies it to seat_price; the appended
                // segments are not shown until this runs.
                instance.create()
            }
        }
    }
}
