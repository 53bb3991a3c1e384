/*
 * Binds the rate plan child rows (view type 1) under a room: breakfast title, member and cashback
 * labels, and the average price, shown with a "日均" prefix for stays of more than one night. It
 * also fills the guarantee, payment, gift, cancellation, scarcity and confirmation texts. The
 * plan's status picks one of two styles: bookable, with the price in text_fail and the pay view
 * shown, or unavailable, with a grey price, a dimmed title, tvNoCheck shown and cashback hidden. A
 * pay tap finds the plan's parent GlRoom in the adapter data and posts a type-2 BaseGlRoom with
 * the plan to selectedRoom.
 */
package com.fenvolia.train.hotel.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.setStartDrawableImageAndText
import com.fenvolia.train.commonres.ext.setTextVisibleOrGone
import com.fenvolia.train.commonres.ext.showNoZeroString4Null
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.text4Html
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.response.GlRoom
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.viewmodel.HotelInfoViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class GlRoomPlanAdapter(val hotelInfoViewModel: HotelInfoViewModel) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.hotel_item_room_info

    override fun convert(
        holder: BaseViewHolder,
        node: BaseNode
    ) {
        val data = node as RatePlan
        // The title is hidden when the breakfast text is null or empty, and filled as HTML only
        // when it is non-null.
        val tvTitle = holder.getView<TextView>(R.id.tvTitle).apply {
            visibleOrGone(!TextUtils.isEmpty(data.roomBreakFast))
            data.roomBreakFast?.let { text4Html(it) }
        }
        val tvCashback = holder.getView<TextView>(R.id.tvIsCancel)
        var priceDes = ""
        // Removes "晚" from PayType.payType and parses what is left, so "3晚" gives 3 > 1 and the
        // "日均" prefix. Any parse failure is swallowed by runCatching and leaves the prefix empty.
        runCatching { if (Integer.parseInt(PayType.payType.replace("晚", "")) > 1) priceDes = "日均\n" }
        holder.getView<View>(R.id.ll_svip)
            .visibleOrGone(!TextUtils.isEmpty(data.marketingLabel?.memberDiscountLabel))
        holder.getView<TextView>(R.id.tv_svip).text(data.marketingLabel?.memberDiscountLabel)
        holder.getView<View>(R.id.tvCashback)
            .visibleOrGone(!TextUtils.isEmpty(data.marketingLabel?.cashBackLabel))
        holder.setText(R.id.tvCashback, data.marketingLabel?.cashBackLabel ?: "返现金")
        // Each branch sets both onlinePay and tvNoCheck, so a recycled holder never keeps the
        // other state's views. The chosen color is reused for the price spans below.
        val color = if (data.status) {
            tvTitle.alpha = 1f
            holder.itemView.findViewById<View>(R.id.onlinePay).visible()
            holder.itemView.findViewById<TextView>(R.id.tvNoCheck).gone()
            getColor(R.color.text_fail)
        } else {
            tvTitle.alpha = 0.6f
            holder.itemView.findViewById<View>(R.id.onlinePay).gone()
            holder.itemView.findViewById<TextView>(R.id.tvNoCheck).visible()
            // This runs after the label check above, so an unavailable plan hides the cashback
            // label even when one exists.
            holder.setGone(R.id.tvCashback, true)
            getColor(R.color.FF868F95)
        }
        val defStr =
            if (data.averageBaseRate == null) "" else "¥" + data.averageBaseRate.showNoZeroString4Null()
        // Each setter styles the segment appended just before it: prefix at 12sp, the struck base
        // rate in grey at 12sp, " ¥ " at 14sp, then the average rate bold at 22sp in the status
        // color.
        SpanUtils
            .with(holder.getView(R.id.tvPrice)).append(priceDes).setFontSize(12, true).setForegroundColor(color)
            .append(defStr).setForegroundColor(getColor(R.color.FF868F95)).setFontSize(12, true)
            .setStrikethrough().append(" ¥ ").setFontSize(14, true).setForegroundColor(color)
            .append(data.averageRate.showNoZeroString4Null())
            .setBold().setFontSize(22, true).setForegroundColor(color).create()
        holder.getView<TextView>(R.id.tvTips).setTextVisibleOrGone(data.guaranteeFlag)
        holder.setText(R.id.payWay, data.paymentDesc)
        holder.getView<TextView>(R.id.tvFree).setTextVisibleOrGone(data.giftPackAgeDesc)
        holder.getView<TextView>(R.id.freeDes).setTextVisibleOrGone(data.giftPackAgeName)
        // tvCashback here holds the R.id.tvIsCancel view, which shows the cancellation tag. The
        // separate R.id.tvCashback view is the cashback label.
        if (data.cancelRule?.cancelType != null) {
            tvCashback.visible()
            // cancelType 4 gets the "no" drawable and one text color. Any other non-null type gets
            // the right_green drawable and a different color.
            when (data.cancelRule?.cancelType) {
                4 -> {
                    tvCashback.setStartDrawableImageAndText(
                        com.fenvolia.train.hotel.R.drawable.no,
                        data.cancelTag.orEmpty()
                    )
                    tvCashback.setTextColor(Color.parseColor("#FF3C3C3C"))
                }

                else -> {
                    tvCashback.setStartDrawableImageAndText(com.fenvolia.train.hotel.R.drawable.right_green,
                        data.cancelTag.orEmpty())
                    tvCashback.setTextColor(Color.parseColor("#FF00A296"))
                }
            }
        } else {
            tvCashback.gone()
        }
        holder.getView<TextView>(R.id.tvIsNervous).setTextVisibleOrGone(data.roomCountFlag)
        holder.getView<TextView>(R.id.tvMakeSure).setTextVisibleOrGone(data.affirmDesc)
        // The divider is hidden when the plan is flagged as the last one.
        holder.setGone(R.id.bottomLine, data.isLast)

        // The listener is set again on every bind, so it always captures the plan and holder of
        // the current binding.
        holder.itemView.findViewById<View>(R.id.onlinePay).onClick {
            // look up the room that owns this rate plan
            val nodeAdapter = getAdapter()
            // If there is no adapter, the index falls back to 0.
            val index = nodeAdapter?.findParentNode(data) ?: 0
            val parentDataList = getAdapter()?.data
            // The cast throws if the element at that index is not a GlRoom.
            val room = parentDataList?.get(index) as GlRoom
            hotelInfoViewModel.selectedRoom.value = BaseGlRoom(2, room, data, position = holder.absoluteAdapterPosition)
        }
    }

}
