/*
 * Binds one order row per OrderListResponse: merchant name, a status label, the amount, and up to
 * three action buttons whose visibility, text and style follow the numeric status. Each bind also
 * builds a nested GoodsAdapter for the order's goods and sends touches on that nested list to the
 * row view. Only the confirm button is wired here. It passes the row's order to clickListener,
 * which is read at click time, so it can be set after rows are bound.
 */
package com.fenvolia.train.good.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.OrderListResponse
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import java.math.RoundingMode

class AllOrderAdapter(list: ArrayList<OrderListResponse>) :
    BaseQuickAdapter<OrderListResponse, BaseViewHolder>(R.layout.good_item_all_order, list) {
    /**
     * Called with the bound order when the confirm button is tapped; while it is null, the tap
     * does nothing.
     */
    var clickListener: ((OrderListResponse) -> Unit)? = null

    // Forwards touches on the nested goods list to the item view so the whole row reacts
    private fun handleItemTouch(holder: BaseViewHolder, v: View, event: MotionEvent): Boolean {
        // Calls performClick on the nested list for each event it receives. It then returns what
        // the row view's onTouchEvent reports, and that decides whether the event counts as
        // consumed.
        v.performClick()
        return holder.itemView.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: OrderListResponse) {
        holder.setText(R.id.tv_item_all_order_title, "" + item.merchantName)
        holder.setText(R.id.tv_item_all_order_state, "" + item.status)
        item.deliverModeDescribe?.let { holder.setText(R.id.tv_deliverModeDescribe, it) }
        // Shown only when all three conditions hold, for example a description is present,
        // deliverMode is 1 and status is 11. The same deliverMode rule enables the confirm button
        // in the status-11 branch.
        holder.getView<View>(R.id.tv_deliverModeDescribe)
            .visibleOrGone(item.deliverModeDescribe != null && item.deliverMode == 1 && item.status == 11)
        // Prefixes the fullwidth yuan sign and rounds the amount half up to two decimals, so
        // 12.345 is shown as 12.35 after the sign.
        holder.setText(R.id.tv_good_msg_real_price, "\uffe5" + item.payAmount
            ?.setScale(2, RoundingMode.HALF_UP))
        // Both labels stay empty for statuses the switch does not handle, which blanks the state
        // and amount-type texts of a recycled row.
        var payType = ""
        var state = ""
        // Every branch sets the visibility of all three buttons. Any branch that shows the end
        // button also sets its background and text color, because a recycled holder may still
        // carry the styling of the order it showed before.
        when (item.status) {

            // Statuses 0 and 10 produce identical rows: pending payment, with pay and cancel
            // buttons and the payable-amount label.
            0 -> {
                //待支付
                state = "待付款"
                payType = "应付金额"
                holder.setGone(R.id.btn_item_all_order_confirm, true)
                holder.setGone(R.id.btn_item_all_order_end, false)
                holder.setGone(R.id.btn_item_all_order_start, false)
                holder.setText(R.id.btn_item_all_order_end, "去付款")
                // Clearing the background removes the gray border that a status-13 row may have
                // left on this recycled button.
                holder.getView<TextView>(R.id.btn_item_all_order_end).setBackgroundResource(0)
                holder.setTextColorRes(R.id.btn_item_all_order_end, R.color.good_333333)
                holder.setText(R.id.btn_item_all_order_start, "取消订单")

            }
            10 -> {
                state = "待付款"
                payType = "应付金额"
                holder.setGone(R.id.btn_item_all_order_confirm, true)
                holder.setGone(R.id.btn_item_all_order_end, false)
                holder.setGone(R.id.btn_item_all_order_start, false)
                holder.setText(R.id.btn_item_all_order_end, "去付款")
                holder.getView<TextView>(R.id.btn_item_all_order_end).setBackgroundResource(0)
                holder.setTextColorRes(R.id.btn_item_all_order_end, R.color.good_333333)
                holder.setText(R.id.btn_item_all_order_start, "取消订单")
            }
            11 -> {
                state = "待发货"
                payType = "实付金额"
                // The confirm button appears only for deliverMode 1, matching the visibility rule
                // of the delivery-mode description above.
                if (item.deliverMode != 1) {
                    holder.setGone(R.id.btn_item_all_order_confirm, true)
                } else {
                    holder.setGone(R.id.btn_item_all_order_confirm, false)

                }

                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setGone(R.id.btn_item_all_order_start, true)

            }
            12 -> {
                state = "已发货"
                payType = "实付金额"

                //待收货
                holder.setGone(R.id.btn_item_all_order_confirm, false)
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setGone(R.id.btn_item_all_order_start, false)
                holder.setText(R.id.btn_item_all_order_start, "查看物流")
            }
            13 -> {
                state = "交易完成"
                payType = "实付金额"
                //已完成
                holder.setGone(R.id.btn_item_all_order_confirm, true)
                holder.setGone(R.id.btn_item_all_order_end, false)
                holder.getView<TextView>(R.id.btn_item_all_order_end)
                    .setBackgroundResource(R.drawable.good_shape_bg_border_gray_16)
                holder.setText(R.id.btn_item_all_order_end, "评价")
                holder.setTextColorRes(R.id.btn_item_all_order_end, R.color.text_3c)
                holder.setVisible(R.id.btn_item_all_order_start, true)
                holder.setText(R.id.btn_item_all_order_start, "删除订单")
            }
            // Cancelled orders (18, 19) and closed orders (29, 39) both show only a delete button.
            // They differ only in the state text and in which amount label is used.
            18, 19 -> {
                state = "交易取消"
                payType = "应付金额"
                //交易取消
                holder.setGone(R.id.btn_item_all_order_confirm, true)
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setGone(R.id.btn_item_all_order_start, false)
                holder.setText(R.id.btn_item_all_order_start, "删除订单")
            }
            29, 39 -> {
                state = "交易关闭"
                payType = "实付金额"

                //交易关闭
                holder.setGone(R.id.btn_item_all_order_confirm, true)
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setGone(R.id.btn_item_all_order_start, false)
                holder.setText(R.id.btn_item_all_order_start, "删除订单")
            }
            else -> {
                holder.setGone(R.id.btn_item_all_order_confirm, true)
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setGone(R.id.btn_item_all_order_start, true)

            }
        }
        holder.setText(R.id.tv_item_all_order_state, "$state")
        holder.setText(R.id.tv_good_real_price_type, "$payType")
        // Registered on every bind, so the lambda captures this bind's item rather than the order
        // the holder showed earlier.
        holder.getView<TextView>(R.id.btn_item_all_order_confirm).onClick {
            clickListener?.invoke(item)
        }
        // A fresh goods adapter is built on each bind and receives the status as text, for example
        // 12 becomes "12".
        val adapter = GoodsAdapter(arrayListOf(), item.status.toString())

        val goodsList = holder.getView<RecyclerView>(R.id.rv_good_msg)
        goodsList.setOnTouchListener { v, event ->
            handleItemTouch(holder, v, event)
        }
        goodsList.adapter = adapter
        adapter.setList(item.goodsList)
    }
}
