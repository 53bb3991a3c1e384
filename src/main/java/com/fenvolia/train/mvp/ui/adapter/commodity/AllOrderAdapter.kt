/*
 * Binds each order row of an order list: merchant name, total amount, a status label, an amount
 * label, and up to two action buttons chosen by the numeric order status. Each row builds a fresh
 * CommodityAdapter for its nested goods list and passes it the order status, so goods lines can
 * change their refund text. Touches on the nested list, and on its goods lines through
 * CommodityAdapter.touchListener, are passed on to the row's own view, so the row still reacts
 * when the touch lands on a goods item.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import android.widget.Button

import androidx.appcompat.widget.AppCompatButton

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.OrderListResponse
import com.fenvolia.traintravel.R

import java.math.BigDecimal
import java.math.RoundingMode

class AllOrderAdapter(list: ArrayList<OrderListResponse>) :
    BaseQuickAdapter<OrderListResponse, BaseViewHolder>(R.layout.item_all_order, list) {

    override fun convert(holder: BaseViewHolder, item: OrderListResponse) {
       holder.setText(R.id.tv_item_all_order_title, "${item.merchantName}")
       holder.setText(R.id.tv_item_all_order_state, "${item.status}")
       // The amount is rounded half-up to two decimals, so a payAmount of 12.5 shows as ￥12.50 and
       // 3.456 would show as ￥3.46.
       holder.setText(R.id.tv_commodity_msg_real_price, "￥${BigDecimal(item.payAmount).setScale(2, RoundingMode.HALF_UP)}")
        // status becomes the text of the state label. priceType starts as the amount-due label and
        // switches to the amount-paid label once the order is past payment.
        var status = ""
        var priceType = "应付金额"
        // Every branch sets the visibility of both buttons, because holders are recycled and a row
        // could otherwise show buttons left over from another order. The end button is visible
        // only for statuses 0, 10 and 13, and both of those branches set its own background and
        // text color.
        when (item.status) {
            // Awaiting payment: the end button asks to pay and the start button cancels the order.
            0, 10 -> {
                holder.setVisible(R.id.btn_item_all_order_end, true)
                holder.setVisible(R.id.btn_item_all_order_start, true)
                holder.setText(R.id.btn_item_all_order_end, "去付款")
                holder.setText(R.id.btn_item_all_order_start, "取消订单")
                // A holder that showed a completed order keeps its gray evaluation style; a plain
                // button gives back the layout's look for paying.
                val plain = AppCompatButton(context)
                holder.getView<Button>(R.id.btn_item_all_order_end).apply { background = plain.background; setTextColor(plain.textColors) }
                status = "待付款"
            }
            // Cancelled orders offer only deletion.
            18, 19 -> {
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setVisible(R.id.btn_item_all_order_start, true)
                holder.setText(R.id.btn_item_all_order_start, "删除订单")
                status = "交易取消"
            }
            // Awaiting shipment shows no buttons, and the amount counts as paid.
            11 -> {
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setGone(R.id.btn_item_all_order_start, true)
                status = "待发货"
                priceType = "实付金额"
            }
            // Shipped orders offer the logistics view.
            12 -> {
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setVisible(R.id.btn_item_all_order_start, true)
                holder.setText(R.id.btn_item_all_order_start, "查看物流")
                status = "已发货"
                priceType = "实付金额"
            }
            // Completed orders show a gray-bordered evaluation button beside deletion.
            13 -> {
                holder.setVisible(R.id.btn_item_all_order_end, true)
                holder.getView<Button>(R.id.btn_item_all_order_end).setBackgroundResource(R.drawable.shape_bg_border_gray_16)
                holder.setText(R.id.btn_item_all_order_end, "评价")
                holder.setTextColorRes(R.id.btn_item_all_order_end, R.color.text_3c)
                holder.setVisible(R.id.btn_item_all_order_start, true)
                holder.setText(R.id.btn_item_all_order_start, "删除订单")
                status = "交易完成"
                priceType = "实付金额"
            }
            // Closed orders offer only deletion.
            29, 39 -> {
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setVisible(R.id.btn_item_all_order_start, true)
                holder.setText(R.id.btn_item_all_order_start, "删除订单")
                status = "交易关闭"
                priceType = "实付金额"
            }
            else -> {
                holder.setGone(R.id.btn_item_all_order_end, true)
                holder.setGone(R.id.btn_item_all_order_start, true)
                priceType = ""
            }
        }
        // Overwrites the raw status number written above with the mapped label.
        holder.setText(R.id.tv_item_all_order_state, "$status")
        holder.setText(R.id.tv_commodity_real_price_type, "$priceType")
        // 设置适配器
        val commodityAdapter = CommodityAdapter(arrayListOf(), item.status)
        val rvCommodity = holder.getView<RecyclerView>(R.id.rv_commodity_msg)
        commodityAdapter.touchListener = {
            holder.itemView.onTouchEvent(it)
        }
        // The listener returns the result of the row's onTouchEvent, which decides whether the
        // nested list treats the touch as handled.
        rvCommodity.setOnTouchListener { view, motionEvent ->
            view.performClick()
            holder.itemView.onTouchEvent(motionEvent)
        }
        rvCommodity.adapter = commodityAdapter
        commodityAdapter.setList(item.goodsList)
    }
}
