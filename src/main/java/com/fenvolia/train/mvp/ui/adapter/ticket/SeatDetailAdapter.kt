/*
 * Binds one SeatDetail node per item_seat_book row, showing the seat name, price, remaining count
 * and an action button. The owner sets trainType and sellable before rows bind, and these apply to
 * every row. They choose between normal booking, change mode and not-for-sale. convert first picks
 * the button label, then derives the background, colour, enabled state and click action from that
 * label, so labels and actions must stay in step.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.SeatEnum
import com.fenvolia.train.app.entity.TrainType
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.ticket.BookEnum
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.isBasicSeat
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.ext.contentDescription
import com.fenvolia.traintravel.R
import java.math.BigDecimal

class SeatDetailAdapter() :
    BaseNodeProvider(

) {
    private val tag: String = "SeatDetailAdapter"

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Unchecked cast: a node of any other class throws ClassCastException, so only SeatDetail
        // nodes may be routed here.
        val data = item as SeatDetail
        // 座位类型
        helper.setText(R.id.tv_seat_name, data.seatName)
        // 价格
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val line = helper.getView<View>(R.id.view_line)
        // The divider is hidden only at adapter position 0, which counts any header. It is set
        // both ways because holders are recycled.
        if (helper.adapterPosition == 0) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
        // The student fare is used only for a basic seat with a positive studentPrice, and it gets
        // the suffix " 起". A null or zero studentPrice falls back to price. Font sizes are 11 and
        // 14 dp converted to pixels.
        if (isBasicSeat(data.seatName.orEmpty()) && data.studentPrice != null && data.studentPrice!! > BigDecimal.ZERO) {
            val ssb = SpanUtils.with(tvPrice)
            ssb.append("¥").setFontSize(SizeUtils.dp2px(11f))
            ssb.append(data.studentPrice.formatDecimalPlain()).setFontSize(SizeUtils.dp2px(14f))
            ssb.append(" 起").setFontSize(SizeUtils.dp2px(11f))
            ssb.create()
        } else {
            val ssb = SpanUtils.with(tvPrice)
            ssb.append("¥").setFontSize(SizeUtils.dp2px(11f))
            ssb.append(data.price.formatDecimalPlain()).setFontSize(SizeUtils.dp2px(14f))
            ssb.create()
        }
        val btnBook = helper.getView<TextView>(R.id.btn_book)
        // 保存硬座的票价
        if (data.seatType == SeatEnum.HARD_SEAT.value) {
            // This is a side effect of binding: it keeps the fare of the most recently bound hard
            // seat row, and a null price is stored as zero.
            hardSeatPrice = data.price ?: BigDecimal.ZERO
        }
        // The button is re-enabled on every bind because a recycled holder may have been disabled
        // by an earlier row.
        btnBook.isEnabled = true
        if (sellable) {
            if (trainType == TrainType.CHANGE.type) {
                btnBook.text = StringUtils.getString(R.string.change)
                btnBook.contentDescription(StringUtils.getString(R.string.change))
            } else {
                btnBook.text = StringUtils.getString(R.string.book)
            }
            // With 0 seats the row shows no_ticket, and the button reads no_ticket in change mode
            // or rob_ticket otherwise. With 1 to 20 seats it shows the count, e.g. "5张". Any other
            // value keeps the change or book label and shows has_ticket.
            when (data.seatCnt) {
                0 -> {
                    helper.setText(R.id.tv_ticket_num, StringUtils.getString(R.string.no_ticket))
                    if (trainType == TrainType.CHANGE.type) {
                        btnBook.text = StringUtils.getString(R.string.no_ticket)
                    } else {
                        btnBook.text = StringUtils.getString(R.string.rob_ticket)
                        btnBook.contentDescription(StringUtils.getString(R.string.rob_ticket))
                    }
                    helper.setTextColor(
                        R.id.tv_ticket_num,
                        ColorUtils.getColor(com.fenvolia.traintravel.R.color.ff3c3c3c)
                    )
                }

                in 1..20 -> {
                    helper.setText(R.id.tv_ticket_num, "${data.seatCnt}张")
                    helper.setTextColor(
                        R.id.tv_ticket_num,
                        ColorUtils.getColor(com.fenvolia.traintravel.R.color.fff9713a)
                    )
                }

                else -> {
                    helper.setText(R.id.tv_ticket_num, StringUtils.getString(R.string.has_ticket))
                    helper.setTextColor(
                        R.id.tv_ticket_num,
                        ColorUtils.getColor(com.fenvolia.traintravel.R.color.ff3c3c3c)
                    )
                }
            }
        } else {
            // When not for sale, change mode disables the button as not_to_sell. Normal mode keeps
            // it enabled as book_ticket, which clicks as a rob-ticket request.
            if (trainType == TrainType.CHANGE.type) {
                btnBook.text = StringUtils.getString(R.string.not_to_sell)
                btnBook.isEnabled = false
            } else {
                btnBook.text = StringUtils.getString(R.string.book_ticket)
                btnBook.contentDescription(StringUtils.getString(R.string.book_ticket))
                btnBook.isEnabled = true
            }
            helper.setTextColor(
                R.id.tv_ticket_num,
                ColorUtils.getColor(com.fenvolia.traintravel.R.color.ff3c3c3c)
            )
            helper.setText(R.id.tv_ticket_num, StringUtils.getString(R.string.not_to_sell))
        }
        // Styling is keyed on the label chosen above. A book label on an expanded row becomes
        // ticket_open with the pressed colour and open background, and it returns to book when the
        // row is collapsed.
        if (btnBook.text == StringUtils.getString(R.string.book) || btnBook.text == StringUtils.getString(R.string.ticket_open)) {
            if (data.isExpanded) {
                btnBook.text = StringUtils.getString(R.string.ticket_open)
                btnBook.setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.color_text_press))
                btnBook.background = ResourceUtils.getDrawable(R.drawable.ticket_selected_open)
            } else {
                btnBook.background = ResourceUtils.getDrawable(R.drawable.home_btn_rob_ticket)
                btnBook.text = StringUtils.getString(R.string.book)
                btnBook.setTextColor(ColorUtils.getColor(R.color.white))
            }

        } else if (btnBook.text == StringUtils.getString(R.string.change)) {
            btnBook.background = ResourceUtils.getDrawable(R.drawable.home_btn_rob_ticket)
        } else if (btnBook.text == StringUtils.getString(R.string.no_ticket)) {
            btnBook.background = ResourceUtils.getDrawable(R.drawable.selected_no_ticket)
            btnBook.isEnabled = false
        } else {
            btnBook.background = ResourceUtils.getDrawable(R.drawable.selected_can_book)
            btnBook.setTextColor(ColorUtils.getColor(R.color.white))
        }
        // The action is read from the button text at click time, so labels with no matching branch
        // fire nothing.
        btnBook.setSafeOnClick {
            Log.d(tag, "convert: ${helper.adapterPosition} ${btnBook.text}")
            var position = helper.adapterPosition
            // Listener positions exclude a header: with a header, adapterPosition 3 is reported as
            // 2.
            if (getAdapter()?.hasHeaderLayout() == true) {
                position -= 1
            }
            if (btnBook.text.toString() == StringUtils.getString(R.string.book) || btnBook.text.toString() == StringUtils.getString(R.string.ticket_open)) {
                listener?.invoke(data, BookEnum.BOOK_TICKET.value, position)
            } else if (btnBook.text.toString() == StringUtils.getString(R.string.change)) {
                listener?.invoke(data, BookEnum.CHANGE_TICKET.value, position)
            } else if (btnBook.text.toString() == StringUtils.getString(R.string.rob_ticket) || btnBook.text.toString() == StringUtils.getString(R.string.book_ticket)) {
                listener?.invoke(data, BookEnum.ROB_TICKET.value, position)
            }
        }
    }

    /**
     * This provider handles view type 0, so the owning node adapter must return 0 for SeatDetail
     * nodes.
     */
    override val itemViewType: Int get() {
        return 0
    }

    // 区分车次类型 普通车票还是改签票
    var trainType = -1

    // 是否可售
    var sellable = true

    /**
     * Starts null, and only convert writes it.
     */
    var hardSeatPrice: BigDecimal? = null

    override val layoutId: Int get() {
        return com.fenvolia.traintravel.R.layout.item_seat_book
    }

    // 点击预订、改签或抢票按钮的回调
    var listener: ((SeatDetail, Int, Int) -> Unit)? = null

}
