/*
 * Shows a partial-shadow popup listing seat order items, each row with a name and a styled price.
 * onCreate binds the lazily built adapter over itemRes to the RecyclerView, passing false as
 * init's third argument. Each row's price is assembled with SpanUtils from a currency prefix, the
 * price magnitude and an optional quantity. The popup's height is capped at 0.6 of the screen
 * height.
 */
package com.fenvolia.train.ticket.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.widget.base.BasePartShadowPopupView
import com.fenvolia.train.commonservice.ticket.bean.response.ItemRes
import com.fenvolia.train.ticket.R
import com.lxj.xpopup.util.XPopupUtils

import java.math.BigDecimal
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class TicketSeatOrderItemPopView(
    context: Context,
    private val itemRes: ArrayList<ItemRes>
) : BasePartShadowPopupView(context) {

    /**
     * The adapter is created on first access in onCreate and reused after that, always over the
     * list given to the constructor.
     */
    private val ticketSeatOrderItemAdapter by lazy {
        TicketSeatOrderItemAdapter(itemRes)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.seat_order_recyclerView)?.init(
            LinearLayoutManager(context),
            ticketSeatOrderItemAdapter,
            false
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.ticket_seat_order_item
    }

    /**
     * The height cap is 0.6 of XPopupUtils.getScreenHeight(context), truncated toward zero; 2000 gives 1200.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.6f).toInt()
    }

    inner class TicketSeatOrderItemAdapter(itemRes: ArrayList<ItemRes>) :
        BaseQuickAdapter<ItemRes, BaseViewHolder>(R.layout.ticket_seat_order_item_adapter, itemRes) {
        override fun convert(
            holder: BaseViewHolder,
            item: ItemRes
        ) {
            // The span builder is bound to the seat_price TextView, and nothing shows there until
            // create() runs at the end.
            val spanUtils = SpanUtils.with(holder.itemView.findViewById(R.id.seat_price))

            holder.itemView.findViewById<TextView>(R.id.seat_name)
                .text = item.showName

            // If showPrice contains the ticket_yue text, the prefix is that text plus the currency
            // mark, whatever the price's sign. Otherwise the sign of price picks between the
            // currency mark and "-" plus the mark, and a null price counts as zero, so it gets the
            // non-negative prefix.
            if (item.showPrice?.contains(StringUtils.getString(R.string.ticket_yue)) == true) {
                spanUtils.append("${StringUtils.getString(R.string.ticket_yue)}${StringUtils.getString(R.string.rmb)}")
                    .setFontSize(12,true)
            } else {
                if ((item.price ?: BigDecimal.ZERO) >= BigDecimal.ZERO) {
                    spanUtils.append(StringUtils.getString(R.string.rmb))
                        .setFontSize(12, true)
                } else {
                    spanUtils.append("-${StringUtils.getString(R.string.rmb)}")
                        .setFontSize(12, true)
                }
            }
            // Only the magnitude is appended, at size 14, because the sign is already in the
            // prefix: a price of -8 becomes 8, and a null price becomes zero.
            spanUtils
                .append((if ((item.price ?: BigDecimal.ZERO) < BigDecimal.ZERO) (item.price ?: BigDecimal.ZERO).negate() else item.price ?: BigDecimal.ZERO).showNoZeroString())
                    .setFontSize(14,true)
            // The quantity is shown only when num is positive. For example, num 2 appends " x2" at
            // size 12 in the coupon_check_text_time color.
            if (item.num > 0) {
                spanUtils.append(" x${item.num}")
                    .setFontSize(12, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.coupon_check_text_time))
            }
            // create() builds the span and applies it to the seat_price view passed to with().
            spanUtils.create()
        }
    }
}
