/*
 * Binds one child row of a node-based ticket order list. convert casts the tree node to
 * TicketOrderChildNode and fills the row from its ticketOrderList. It first resets every text
 * color and line drawable to a default look. It then writes times, stations, train number, price,
 * change count and arrival-day text. Finally it sets a state color and the two buttons' visibility
 * and labels from stateIndex, which is looked up in stateTable by step and status. The reset has
 * to come first, because state 7 repaints the whole row gray and a recycled row would otherwise
 * keep that gray.
 */
package com.fenvolia.train.ticket_order.adapter

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.ticket_order.R
import com.fenvolia.train.ticket_order.app.bean.TicketOrderChildNode
import app.tree.TreeNode
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class TicketOrderChildProvider : BaseNodeProvider() {

    /**
     * View type 1 keeps this provider apart from TicketOrderDateProvider, which returns 0;
     * providers that share one node adapter need distinct view types.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_child_tko
    }

    // Maps [step][status] to a display state
    private val stateTable =
        arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 1, 2, 3, 4, 5, 6, 7),
            intArrayOf(0, 8, 9, 10, 11, 12, 13, 14),
            intArrayOf(0, 15, 16, 17, 18, 19, 20, 21),
            intArrayOf(0, 22, 23, 24, 25, 26, 27, 28)
        );
    /**
     * Written on each bind whose orderId is non-empty and read only by the when block in that same
     * call. Because it is a field, it still holds the previous row's value between calls.
     */
    private var stateIndex: Int = 0;

    /**
     * The cast fails with ClassCastException if the node is not a TicketOrderChildNode.
     */
    override fun convert(helper: BaseViewHolder, item: TreeNode) {
        //订单列表
        val node = item as TicketOrderChildNode;
        val ticketOrderList = node.ticketOrderList
        // TextUtils.isEmpty treats a null orderId as empty. Such rows are left untouched, so a
        // recycled view keeps whatever its last bind wrote.
        if (!TextUtils.isEmpty(ticketOrderList.orderId)) {
            // The row is the step and the column is the status. For example, step 2 with status 2
            // gives 9, a state that shows both buttons. Any step 0 gives 0, which falls to the
            // else branch. A negative step or status, a step above 4, or a status above 7 throws
            // ArrayIndexOutOfBoundsException.
            stateIndex = stateTable[ticketOrderList.step][ticketOrderList.status]
            // statusContent is rendered as HTML, and null becomes empty text. The colors and
            // drawables that follow restore the default look on every bind, undoing any gray left
            // by state 7 on a recycled view.
            helper.setText(R.id.tv_item_tko_child_state, Html.fromHtml(ticketOrderList.statusContent?:""))
                .setText(R.id.tv_item_tko_child_all_time, ticketOrderList.duration)
                .setText(R.id.tv_item_tko_child_price, ticketOrderList.payTotalAmount.showNoZeroString())
                .setImageResource(R.id.iv_item_tko_child_date, R.drawable.mticket_icon_add_date)
                .setTextColor(R.id.tv_item_tko_child_date, Color.parseColor("#3C3C3C"))
                .setTextColor(R.id.tv_item_tko_child_start_time, Color.parseColor("#3C3C3C"))
                .setTextColor(R.id.tv_item_tko_child_start_station, Color.parseColor("#303133"))
                .setTextColor(R.id.tv_item_tko_child_number, Color.parseColor("#007AFF"))
                .setTextColor(R.id.tv_item_tko_child_all_time, Color.parseColor("#883C3C3C"))
                .setTextColor(R.id.tv_item_tko_child_end_time, Color.parseColor("#3C3C3C"))
                .setTextColor(R.id.tv_item_tko_child_end_station, Color.parseColor("#303133"))
                .setTextColor(R.id.tv_item_tko_child_price_logo, Color.parseColor("#171717"))
                .setTextColor(R.id.tv_item_tko_child_price, Color.parseColor("#171717"))
                .setBackgroundResource(R.id.view_item_tko_child_start, R.drawable.public_bg_gradient_white_to_blue_line)
                .setBackgroundResource(R.id.view_item_tko_child_end, R.drawable.public_bg_gradient_blue_to_white_line)

            // When departureTime is null, the date and start-time views are not set and keep their
            // earlier text. The string is parsed with TimeUtils' default pattern and formatted
            // twice: once as a full date and once as hours and minutes.
            ticketOrderList.departureTime?.let {
                helper.setText(R.id.tv_item_tko_child_date, TimeUtils.date2String(TimeUtils.string2Date(it), "yyyy年MM月dd日"))
                    .setText(R.id.tv_item_tko_child_start_time, TimeUtils.date2String(TimeUtils.string2Date(it), HH_MM))
            }

            // arrivalTime is parsed the same way without a null check. Both station names pass
            // through lastIndexContains before display.
            helper.setText(
                R.id.tv_item_tko_child_start_station,
                ticketOrderList.departureStation.lastIndexContains()
            )
                .setText(
                    R.id.tv_item_tko_child_end_time,
                    TimeUtils.date2String(TimeUtils.string2Date(ticketOrderList.arrivalTime), "HH:mm")
                )
                .setText(
                    R.id.tv_item_tko_child_end_station,
                    ticketOrderList.arrivalStation.lastIndexContains()
                )
                .setText(R.id.tv_item_tko_child_number, ticketOrderList.trainNumber)

            // A positive count shows the label with the number prefixed. For example, 2 becomes
            // "2张车票已改签". Zero or less hides the label entirely.
            if (ticketOrderList.changesTicketCount > 0) {
                helper.setText(
                    R.id.tv_changeCount,
                    ticketOrderList.changesTicketCount.toString() + "张车票已改签"
                )
                helper.getView<View>(R.id.tv_changeCount).visible()
            } else {
                helper.getView<View>(R.id.tv_changeCount).gone()
            }

            // A null arriveDay counts as 0. A value of 1 shows " +1" next to the end time.
            // Otherwise the text is cleared so a recycled view does not keep an old offset.
            if ((ticketOrderList.arriveDay ?: 0) > 0) {
                helper.setText(
                    R.id.tv_item_tko_child_arrive_day,
                    " +" + (ticketOrderList.arriveDay ?: 0)
                )
            } else {
                helper.setText(R.id.tv_item_tko_child_arrive_day, "")
            }

            // Listed states set their own state color and buttons; any other state uses the
            // default color with both buttons hidden. In every branch, setGone(id, true) hides a
            // button and false shows it.
            when (stateIndex) {
                // Branches 1, 3, 6, 8, 10, 13, 17 and 19 differ from else only in using the orange
                // state color; all of them keep both buttons hidden.
                1 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                // This is the only branch whose right button label is a literal string rather than
                // a string resource. The left button shows ticket_order_qxdd.
                2 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, false)
                        .setGone(R.id.btn_item_tko_child_right, false)
                        .setText(
                            R.id.btn_item_tko_child_left,
                            StringUtils.getString(R.string.ticket_order_qxdd)
                        )
                        .setText(R.id.btn_item_tko_child_right, "去支付")
                }
                3 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                // States 4, 5 and 25 share this button layout: the left button is shown with
                // ticket_order_tgq and the right one is hidden. State 25 uses orange instead of
                // green.
                4 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#49BB7B"))
                        .setGone(R.id.btn_item_tko_child_left, false)
                        .setText(
                            R.id.btn_item_tko_child_left,
                            StringUtils.getString(R.string.ticket_order_tgq)
                        )
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                5 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#49BB7B"))
                        .setGone(R.id.btn_item_tko_child_left, false)
                        .setText(
                            R.id.btn_item_tko_child_left,
                            StringUtils.getString(R.string.ticket_order_tgq)
                        )
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                6 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                7 ->
                {
                    // State 7 repaints every text gray and swaps the date icon and both line
                    // drawables for gray or transparent ones. This overrides the defaults set
                    // above for this bind only.
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#C5C5C5"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                        .setImageResource(
                            R.id.iv_item_tko_child_date,
                            R.drawable.mticket_icon_add_date_transparent
                        )
                        .setBackgroundResource(
                            R.id.view_item_tko_child_start,
                            R.drawable.public_bg_gradient_white_to_gray_line
                        )
                        .setBackgroundResource(
                            R.id.view_item_tko_child_end,
                            R.drawable.public_bg_gradient_gray_to_white_line
                        )
                        .setTextColor(R.id.tv_item_tko_child_date, Color.parseColor("#C5C5C5"))
                        .setTextColor(R.id.tv_item_tko_child_start_time, Color.parseColor("#C5C5C5"))
                        .setTextColor(R.id.tv_item_tko_child_start_station, Color.parseColor("#C5C5C5"))
                        .setTextColor(R.id.tv_item_tko_child_number, Color.parseColor("#C5C5C5"))
                        .setTextColor(R.id.tv_item_tko_child_all_time, Color.parseColor("#C5C5C5"))
                        .setTextColor(R.id.tv_item_tko_child_end_time, Color.parseColor("#C5C5C5"))
                        .setTextColor(R.id.tv_item_tko_child_end_station, Color.parseColor("#C5C5C5"))
                        .setTextColor(R.id.tv_item_tko_child_price_logo, Color.parseColor("#C5C5C5"))
                        .setTextColor(R.id.tv_item_tko_child_price, Color.parseColor("#C5C5C5"))
                }
                8 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                // Like state 2, both buttons are shown, but here both labels come from resources:
                // ticket_order_qxgq on the left and ticket_order_qzf on the right.
                9 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, false)
                        .setGone(R.id.btn_item_tko_child_right, false)
                        .setText(
                            R.id.btn_item_tko_child_left,
                            StringUtils.getString(R.string.ticket_order_qxgq)
                        )
                        .setText(
                            R.id.btn_item_tko_child_right,
                            StringUtils.getString(R.string.ticket_order_qzf)
                        )
                }
                10 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                // The state color is green and only the left button is shown, with
                // ticket_order_tp.
                12 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#49BB7B"))
                        .setGone(R.id.btn_item_tko_child_left, false)
                        .setText(
                            R.id.btn_item_tko_child_left,
                            StringUtils.getString(R.string.ticket_order_tp)
                        )
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                13 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                17 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                19 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                25 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#F9713A"))
                        .setGone(R.id.btn_item_tko_child_left, false)
                        .setText(
                            R.id.btn_item_tko_child_left,
                            StringUtils.getString(R.string.ticket_order_tgq)
                        )
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                // The state text is drawn in a gray that differs from both the default and state
                // 7's gray, with both buttons hidden.
                26 -> {
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#909399"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
                else -> {
                    // Reached by 0, 11, 14 to 16, 18, 20 to 24, 27 and 28, which covers every
                    // step-0 row and the unlisted table values.
                    helper.setTextColor(R.id.tv_item_tko_child_state, Color.parseColor("#3C3C3C"))
                        .setGone(R.id.btn_item_tko_child_left, true)
                        .setGone(R.id.btn_item_tko_child_right, true)
                }
            }
        }
    }
}
