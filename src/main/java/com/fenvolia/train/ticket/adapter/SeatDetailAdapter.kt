/*
 * Binds one parent seat row (view type 0) in the seat list and turns it into a booking action.
 * convert fills in the seat name and the price, and hides the divider on the first row. It then
 * picks the book button's text from the view model's loadingState and refreshing values and from
 * the seat count. That button text is the row's only state: the background and colours are chosen
 * from it, and the click handler matches on it to decide which BookEnum action it posts to
 * viewModel.bookData. Binding a hard-seat row also writes that row's price into
 * viewModel.currentDate.
 */
package com.fenvolia.train.ticket.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getDrawable
import com.fenvolia.train.commonres.ext.getString
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.switchTicket
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.commonservice.ticket.bean.enums.BookEnum
import com.fenvolia.train.commonservice.ticket.bean.enums.SeatEnum
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.livedate.BookBean
import com.fenvolia.train.ticket.ext.isRegularSeatType
import com.fenvolia.train.ticket.viewmodel.TrainTicketDetailViewModel
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import app.tree.TreeNode
import java.math.BigDecimal

/**
 * Shares the view model with SeatDetailChildProvider and SeatNodeAdapter, and reports actions only
 * through its LiveData fields.
 */
class SeatDetailAdapter(private val viewModel: TrainTicketDetailViewModel) :
    BaseNodeProvider(){
    /**
     * Must equal the value SeatNodeAdapter.getItemType returns for SeatDetail nodes, so that rows
     * are routed to this provider.
     */
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.ticket_item_seat_book

    override fun convert(holder: BaseViewHolder, node: TreeNode) {
        // The cast holds because SeatNodeAdapter routes only SeatDetail nodes to type 0.
        val item = node as SeatDetail
        holder.setText(R.id.tv_seat_name, item.seatName)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val viewLine = holder.getView<View>(R.id.view_line)
        // Only the row at adapter position 0 loses its top divider.
        if (holder.adapterPosition == 0) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }
        // The student price is used only for a regular seat type with a student price above zero,
        // and it gets an extra trailing string. A zero or null student price falls through to the
        // normal price.
        if (isRegularSeatType(item.seatName.toStrings()) && item.studentPrice != null && item.studentPrice!! >BigDecimal.ZERO) {
            SpanUtils.with(tvPrice).append(StringUtils.getString(R.string.rmb))
                .setFontSize(SizeUtils.dp2px(11f))
                .append(item?.studentPrice.showNoZeroString())
                .setFontSize(SizeUtils.dp2px(14f))
                .append(context.getString(R.string.ticket_qi))
                .setFontSize(SizeUtils.dp2px(11f)).create()
        } else {
            SpanUtils.with(tvPrice).append(StringUtils.getString(R.string.rmb))
                .setFontSize(SizeUtils.dp2px(11f))
                .append(item?.price.showNoZeroString())
                .setFontSize(SizeUtils.dp2px(14f)).create()
        }
        val book = holder.getView<TextView>(R.id.btn_book)
        // The price is converted to a string, and a null price becomes "0".
        if (item?.seatType == SeatEnum.HARD_SEAT.value) {
            viewModel.currentDate.value = (item?.price ?: BigDecimal.ZERO).toString()
        }
        // The button is reset to enabled and visible on every bind, because recycled holders may
        // still carry an earlier row's disabled or invisible state.
        book.isEnabled = true
        book.visible()
        // loadingState must hold a non-null value before any row binds, or the double-bang throws.
        if (viewModel?.loadingState!!.value!!) {
            if (viewModel.refreshing.value == true) {
                book.text = StringUtils.getString(R.string.change)
            } else {
                book.text = StringUtils.getString(R.string.book)
            }
            val seatCnt = item?.seatCnt
            // With refreshing true, a sold-out row shows a "no ticket" label on the button.
            // Otherwise it offers the rob-ticket action only when switchTicket is on, and hides
            // the button when it is off.
            if (seatCnt == 0) {
                holder.setText(R.id.tv_ticket_num, StringUtils.getString(R.string.no_ticket))
                if (viewModel.refreshing.value == true) {
                    book.text = getString(R.string.no_ticket)
                } else {
                    if (switchTicket) {
                        book.text = StringUtils.getString(R.string.rob_ticket)
                        book.visible()
                    } else {
                        book.invisible()
                    }
                }
                holder.setTextColor(R.id.tv_ticket_num, ColorUtils.getColor(R.color.ff3c3c3c))
            } else if (1 <= seatCnt!! && seatCnt < 21) {
                holder.setText(R.id.tv_ticket_num, item?.seatCnt.toString() + "张")
                holder.setTextColor(R.id.tv_ticket_num, ColorUtils.getColor(R.color.fff9713a))
            } else {
                holder.setText(R.id.tv_ticket_num, StringUtils.getString(R.string.has_ticket))
                holder.setTextColor(R.id.tv_ticket_num, ColorUtils.getColor(R.color.ff3c3c3c))
            }
        } else {
            // When loadingState is false, the row always reads not-to-sell. The button is disabled
            // while refreshing and offers book_ticket otherwise.
            if (viewModel.refreshing.value == true) {
                book.text = StringUtils.getString(R.string.not_to_sell)
                book.isEnabled = false
            } else {
                book.text = StringUtils.getString(R.string.book_ticket)
                book.isEnabled = true
            }
            holder.setTextColor(R.id.tv_ticket_num, ColorUtils.getColor(R.color.ff3c3c3c))
            holder.setText(R.id.tv_ticket_num, StringUtils.getString(R.string.not_to_sell))
        }

        // Styling matches on the text set above, so any new button label needs a branch here and
        // in the click handler. An expanded row turns "book" into the open/collapse label.
        if (book.text == StringUtils.getString(R.string.book) ||
            book.text == StringUtils.getString(R.string.ticket_open)
        ) {
            if (item.isExpanded) {
                book.text = StringUtils.getString(R.string.ticket_open)
                book.setTextColor(getColor(R.color.color_text_press))
                book.background = getDrawable(R.drawable.ticket_selected_open)
            } else {
                book.background = getDrawable(R.drawable.ticket_home_btn_rob_ticket)
                book.text = StringUtils.getString(R.string.book)
                book.setTextColor(getColor(R.color.white))
            }
        } else if (book.text == getString(R.string.change)) {
            book.background = getDrawable(R.drawable.ticket_home_btn_rob_ticket)
        } else if (book.text == StringUtils.getString(R.string.ticket_wp)) {
            book.background = getDrawable(R.drawable.selected_no_ticket)
            book.isEnabled = false
        } else {
            book.background = getDrawable(R.drawable.selected_can_book)
            book.setTextColor(getColor(R.color.white))
        }
        // The click action is decided from the button text at the moment of the click, not from
        // the item's fields.
        book.onClick {
            val hasHeaderLayout = getAdapter()?.run {
                hasHeaderLayout()
            } ?: false
            // adapterPosition counts a header view. Subtracting 1 makes the position index the
            // data list, so with a header, adapter position 3 is sent as 2.
            var mAdapterPosition = holder.adapterPosition
            if (hasHeaderLayout) {
                mAdapterPosition -= 1
            }
            if (book.text.toString() == StringUtils.getString(R.string.book)) {
                //点击购票
                viewModel.bookData.value = BookBean(item, BookEnum.BOOK_TICKET.value, mAdapterPosition)
            } else if (book.text.toString() == StringUtils.getString(R.string.ticket_open)) {
                //点击收起
                viewModel.bookData.value = BookBean(item, BookEnum.CLOSE_TICKET.value, mAdapterPosition)
            } else if (book.text.toString() == StringUtils.getString(R.string.change)) {
                viewModel.bookData.value = BookBean(item, BookEnum.CHANGE_TICKET.value, mAdapterPosition)
            } else if (book.text.toString() == StringUtils.getString(R.string.rob_ticket) || book.text.toString() == StringUtils.getString(
                    R.string.book_ticket
                )
            ) {
                // The rob_ticket and book_ticket labels both post ROB_TICKET, and only this branch
                // tags the view for analytics.
                ScDataAPIUtil.setViewProperties(book, "购票页")
                viewModel.bookData.value = BookBean(item, BookEnum.ROB_TICKET.value, mAdapterPosition)
            }
        }

    }
}
