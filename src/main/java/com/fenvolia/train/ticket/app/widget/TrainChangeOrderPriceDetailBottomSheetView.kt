/*
 * Shows a part-shadow popup listing per-passenger price lines for a changed order, built from one
 * ChangeOrderPriceBean passed in at construction. onCreate fills an optional description and sets
 * the action text, whose click runs the bean's singleClickListener and then dismisses. It then
 * hands the bean's passengerPrice list to the inner adapter. The adapter's convert formats each
 * PassengerPrice row, and getMaxHeight caps the popup at a share of the screen height.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.MaxHeightLayoutManager
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.PassengerPrice
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.dialog.ChangeOrderPriceBean
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import java.math.BigDecimal
import java.util.ArrayList

class TrainChangeOrderPriceDetailBottomSheetView(
    context: Context,
    private val changeOrderPriceBean: ChangeOrderPriceBean
) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.bottom_change_train_price_detail_popup

    override fun onCreate() {
        super.onCreate()
        // The description view is hidden when messageText is null or empty, so an absent message
        // leaves no blank gap.
        findViewById<TextView>(R.id.tv_desc)?.visibleOrGone(!changeOrderPriceBean.messageText.isNullOrEmpty())
        findViewById<TextView?>(R.id.tv_desc)?.text(changeOrderPriceBean.messageText)
        findViewById<TextView?>(R.id.tv_change_text)?.text(changeOrderPriceBean.changeText)
        // The listener runs before dismiss(), so it executes while the popup is still showing; a
        // null listener just closes the popup.
        findViewById<TextView>(R.id.tv_change_text).onClick {
            changeOrderPriceBean.singleClickListener?.invoke()
            dismiss()
        }

        // The adapter gets the bean's list directly, so rows appear in that list's order.
        val adapter = TrainChangeOrderPriceAdapter(changeOrderPriceBean.passengerPrice)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // The layout manager is given 300dp, converted to pixels by SizeUtils.dp2px.
        recyclerView.init(
            MaxHeightLayoutManager(context, SizeUtils.dp2px(300f)),
            adapter,
            false
        )
    }

    /**
     * The cap is 60% of XPopupUtils.getScreenHeight(context), truncated. For example, 2000 becomes 1200.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.6f).toInt()


    /**
     * Builds one row per PassengerPrice from the item layout; being an inner class, it belongs to
     * this popup instance.
     */
    inner class TrainChangeOrderPriceAdapter(passengerPrice: ArrayList<PassengerPrice>) :
        BaseQuickAdapter<PassengerPrice, BaseViewHolder>(
            R.layout.ticket_item_change_detail_dialog,
            passengerPrice
        ) {
        override fun convert(holder: BaseViewHolder, item: PassengerPrice) {
            holder.setText(R.id.tv_train_ticket, item.title)
            // The count shows only for two or more tickets: num 1 hides it, and num 3 shows "x3".
            if (item.num <= 1) {
                holder.getView<View>(R.id.tv_ticket_num).gone()
            } else {
                holder.getView<View>(R.id.tv_ticket_num).visible()
                holder.setText(R.id.tv_ticket_num, "x${item.num}")
            }
            // The type label is hidden on every row of this sheet.
            holder.getView<View>(R.id.tv_ticket_type).gone()
            // tv_about is shown only when tag is non-empty; both null and "" hide it.
            if (TextUtils.isEmpty(item.tag)) {
                holder.getView<View>(R.id.tv_about).gone()
            } else {
                holder.getView<View>(R.id.tv_about).visible()
            }
            // A null price leaves tv_ticket_price untouched. The string is parsed by BigDecimal,
            // which throws NumberFormatException if it is not a decimal number. For example,
            // "-12.50" is negated to 12.50, formatted by showNoZeroString and prefixed with "-¥",
            // while "30" shows as "¥30".
            item.price?.apply {
                // Negative amounts put the minus sign before the currency symbol
                if (BigDecimal(this) < BigDecimal.ZERO) {
                    holder.setText(
                        R.id.tv_ticket_price,
                        "-¥${BigDecimal(this).negate().showNoZeroString()}"
                    )
                } else {
                    holder.setText(R.id.tv_ticket_price, "¥${item.price}")
                }
            }
            Log.d("wpp", "convert: ${item.price}--${item.title}")
        }
    }
}
