/*
 * Binds one refund record row: the train number, stations and times come from the record's
 * ticketRes, and the amount, type, cause and state come from the record itself. Rows with a null
 * or empty refundApplyId are left untouched. refundType picks both the end-station suffix and the
 * state label, while refundState picks the state text and its colour.
 */
package com.fenvolia.train.ticket_order.adapter

import android.graphics.Color

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM_SS
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.ticket_order.R
import com.fenvolia.train.ticket_order.app.bean.RefundTicketOrderChildNode

class RefundTicketOrderChildProvider : BaseNodeProvider() {
    /**
     * Must equal the 1 that RefundTicketOrderAdapter returns for child nodes, or rows never reach
     * this provider.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_child_refund_form

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast relies on the adapter routing only RefundTicketOrderChildNode items to view
        // type 1.
        val response = (item as RefundTicketOrderChildNode).ticketRefundListResponse
        if (response.refundApplyId?.isNotEmpty() == true) {
            helper.setText(R.id.tv_item_refund_form_trip, response.ticketRes?.trainNo)
            helper.setText(
                R.id.tv_item_refund_form_start_station,
                response.ticketRes?.fromStation.lastIndexContains()
            )
            helper.setText(
                R.id.tv_item_refund_form_end_station,
                response.ticketRes?.toStation.lastIndexContains()
            )
            // The time text is written only when toTime is present; otherwise the view keeps
            // whatever it held before. fromTime is shown with date and time, toTime with hours and
            // minutes only.
            if (response.ticketRes?.toTime != null) {
                helper.setText(
                    R.id.tv_item_refund_form_time,
                    "${TimeUtils.date2String(TimeUtils.string2Date(response.ticketRes?.fromTime, YYYY_MM_DD_HH_MM_SS), YYYY_MM_DD_HH_MM)} - ${TimeUtils.date2String(
                        TimeUtils.string2Date(response.ticketRes?.toTime, YYYY_MM_DD_HH_MM),
                        HH_MM
                    )}"
                )
            }
            helper.setText(R.id.tv_item_refund_form_price, response.refundAmount.showNoZeroString())
            if (response.ticketRes != null) {
                // Replaces the end-station text set above with the raw toStation whenever
                // ticketRes exists; types 4, 5 and 6 add the （抢票） suffix. A null or unlisted type
                // falls to else and is treated like 0–3, 8 and 9.
                when (response.refundType?.toInt()) {
                    0, 1, 2, 3, 8, 9 -> helper.setText(
                        R.id.tv_item_refund_form_end_station,
                        response.ticketRes!!.toStation
                    )
                    4, 5, 6 -> {
                        helper.setText(
                            R.id.tv_item_refund_form_end_station,
                            "${response.ticketRes!!.toStation}（抢票）"
                        )
                    }
                    else -> helper.setText(
                        R.id.tv_item_refund_form_end_station,
                        response.ticketRes!!.toStation
                    )
                }
            }
            when (response.refundType?.toInt()) {
                // Uses the same grouping as above: 4, 5 and 6 get the qptkd label, and every other
                // value, null included, gets tkd.
                0, 1, 2, 3, 8, 9 -> helper.setText(R.id.tv_item_refund_form_state_label, StringUtils.getString(R.string.ticket_order_tkd))
                4, 5, 6 -> {
                    helper.setText(
                        R.id.tv_item_refund_form_state_label,
                        StringUtils.getString(R.string.ticket_order_qptkd)
                    )
                }
                else -> helper.setText(R.id.tv_item_refund_form_state_label, StringUtils.getString(R.string.ticket_order_tkd))
            }
            // A null or empty cause hides the reason line. Otherwise the line gets the prefixed
            // text and is set visible again, undoing a hide left on a recycled row.
            if (response.refundCause.isNullOrEmpty()) {
                helper.setGone(R.id.tv_item_refund_form_reason, true)
            } else {
                helper.setText(
                    R.id.tv_item_refund_form_reason,
                    "原因：${response.refundCause}"
                ).setGone(R.id.tv_item_refund_form_reason, false)
            }
            // States 1, 2 and 3 each set both text and colour, and 2 and 3 share a colour. Any
            // other value leaves this view's text and colour as they were.
            when (response.refundState) {
                1 -> {
                    helper.setText(R.id.tv_item_refund_form_state, StringUtils.getString(R.string.refunding))
                      .setTextColor(
                          R.id.tv_item_refund_form_state,
                          Color.parseColor("#F9713A")
                      )
                }
                2 -> {
                    helper.setText(R.id.tv_item_refund_form_state, StringUtils.getString(R.string.refund_fail))
                      .setTextColor(
                          R.id.tv_item_refund_form_state,
                          Color.parseColor("#909399")
                      )
                }
                3 -> {
                    helper.setText(R.id.tv_item_refund_form_state, "已退款")
                      .setTextColor(
                          R.id.tv_item_refund_form_state,
                          Color.parseColor("#909399")
                      )
                }
            }
        }
    }
}
