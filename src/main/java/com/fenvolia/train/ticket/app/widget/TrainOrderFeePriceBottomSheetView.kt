/*
 * Shows a fee breakdown popup whose ChangeOrderPriceBean may be null. onCreate shows the
 * description and action text only when each is non-empty and feeds the bean's passengerPrice list
 * to the inner adapter. A null bean leaves both texts hidden and the list empty. Each row may show
 * a coupon label and amount, depending on couponText and tag. A click on the action text dismisses
 * the popup first and then runs the bean's listener.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.MaxHeightLayoutManager
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BasePartShadowPopupView
import com.fenvolia.train.commonservice.ticket.bean.PassengerPrice
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.dialog.ChangeOrderPriceBean
import com.lxj.xpopup.util.XPopupUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import java.math.BigDecimal
import java.util.ArrayList

class TrainOrderFeePriceBottomSheetView(
    context: Context,
    private var orderPriceBean: ChangeOrderPriceBean? = null
) : BasePartShadowPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.bottom_fee_price_detail_popup

    override fun onCreate() {
        super.onCreate()
        // With a null bean the safe call yields null, which isNullOrEmpty counts as empty, so the
        // view is hidden.
        findViewById<TextView>(R.id.tv_desc).visibleOrGone(!orderPriceBean?.messageText.isNullOrEmpty())
        findViewById<TextView?>(R.id.tv_desc)?.text(orderPriceBean?.messageText)
        // Unlike the change-order sheet, the action text here is hidden when changeText is null or
        // empty.
        findViewById<TextView>(R.id.tv_change_text).visibleOrGone(!orderPriceBean?.changeText.isNullOrEmpty())
        findViewById<TextView>(R.id.tv_change_text).text(orderPriceBean?.changeText)

        // A null bean falls back to a new empty list, so the adapter is always given a non-null
        // list and shows no rows.
        val adapter = TrainChangeOrderPriceAdapter(orderPriceBean?.passengerPrice ?: arrayListOf())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.init(
            MaxHeightLayoutManager(context, SizeUtils.dp2px(300f)),
            adapter
        )
        // dismiss() runs before the listener here, which is the reverse of the change-order
        // sheet's order.
        findViewById<TextView>(R.id.tv_change_text)?.onClick {
            dismiss()
            orderPriceBean?.singleClickListener?.invoke()
        }
    }


    /**
     * The same 60% cap applies, truncated to an int: a 1800px screen gives 1080.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.6f).toInt()

    /**
     * Shares its name with the change-order sheet's adapter but uses a different item layout and
     * different row rules; as an inner class it is scoped to this popup.
     */
    inner class TrainChangeOrderPriceAdapter(passengerPrice: ArrayList<PassengerPrice>) :
        BaseQuickAdapter<PassengerPrice, BaseViewHolder>(
            R.layout.item_fee_detail_dialog,
            passengerPrice
        ) {
        override fun convert(holder: BaseViewHolder, item: PassengerPrice) {
            holder.setText(R.id.tv_train_ticket, item.title)
            // Rows take one of three shapes: coupon text with tag "2", coupon text with any other
            // tag, or no coupon text.
            if (item.couponText.isNotEmpty()) {
                // Tag "2" rows show couponText in the type label and couponAmount in the count
                // view as-is, with no "x" prefix, and num is ignored.
                if (item.tag == "2") {
                    holder.getView<View>(R.id.tv_ticket_type).visible()
                    holder.getView<TextView>(R.id.tv_ticket_type).text(item.couponText)
                    holder.getView<View>(R.id.tv_ticket_num).visible()
                    holder.setText(R.id.tv_ticket_num, "${item.couponAmount}")
                } else {
                    // Here a single ticket still shows its count: num 0 or below hides it, and num
                    // 1 shows "x1".
                    if (item.num <= 0) {
                        holder.getView<View>(R.id.tv_ticket_num).gone()
                    } else {
                        holder.getView<View>(R.id.tv_ticket_num).visible()
                        holder.setText(R.id.tv_ticket_num, "x${item.num}")
                    }
                }
            } else {
                // Without coupon text the type label is hidden.
                holder.getView<View>(R.id.tv_ticket_type).gone()
                if (item.num <= 0) {
                    holder.getView<View>(R.id.tv_ticket_num).gone()
                } else {
                    holder.getView<View>(R.id.tv_ticket_num).visible()
                    holder.setText(R.id.tv_ticket_num, "x${item.num}")
                }
            }
            // Non-negative prices print the raw string after "¥", so "8.00" stays "8.00". Negative
            // prices are rebuilt through negate and showNoZeroString, so "-5" is shown with a "-¥"
            // prefix.
            item.price?.apply {
                // Negative amounts put the minus sign before the currency symbol
                if (BigDecimal(this) < BigDecimal.ZERO) {
                    holder.setText(
                        R.id.tv_ticket_price,
                        "-¥${BigDecimal(this).negate().showNoZeroString()}"
                    )
                } else {
                    holder.setText(R.id.tv_ticket_price, "¥$this")
                }
            }
        }
    }
}
