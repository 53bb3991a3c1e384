/*
 * Partial-shadow popup showing per-passenger price lines for a train change order. The changeText
 * label doubles as a button that runs leftClickListener and then closes the popup. The rob flag
 * switches the header between the rob layout and descText. Inside the adapter, rob also decides
 * which tag view a row uses: with rob the tag is written into tv_ticket_type, without rob tv_about
 * is shown or hidden depending on whether tag is empty. The popup is capped at 60% of the screen
 * height, and the list has its own smaller cap.
 */
package com.fenvolia.train.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.PassengerPrice
import com.fenvolia.train.app.utils.MaxHeightLayoutManager
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.math.BigDecimal

class TrainChangeOrderPriceDetailBottomSheetView(
    context: Context,
    private var passengerPrice: ArrayList<PassengerPrice>,
    private var changeText: String,
    private var descText: String,
    private var rob: Boolean,
    private var leftClickListener: (() -> Unit)? = null
) : PartShadowPopupView(context) {

    var price: String? = null

    /**
     * 动态设置最大高度
     */
    override fun getMaxHeight(): Int {
        // The height is capped at 60% of XPopupUtils.getScreenHeight(context): 2000 gives 1200.
        return (XPopupUtils.getScreenHeight(context) * .6f).toInt()
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // In the non-rob branch with an empty descText, tv_desc keeps whatever visibility the
        // layout gives it.
        if (rob) {
            findViewById<LinearLayout>(R.id.tv_rob_layout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_desc)?.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.tv_rob_layout)?.visibility = View.GONE
            if (!TextUtils.isEmpty(descText)) {
                findViewById<TextView>(R.id.tv_desc)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_desc)?.text = descText
            }
        }

        findViewById<TextView>(R.id.tv_change_text)?.text = changeText
        // The list gets its own height limit through MaxHeightLayoutManager with SizeUtils.dp2px(300f),
        // inside the popup's overall cap.
        ArmsUtils.configRecyclerView(
            findViewById<RecyclerView>(R.id.recyclerView),
            MaxHeightLayoutManager(context, SizeUtils.dp2px(300f))
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter =
            TrainChangeOrderPriceAdapter(passengerPrice)
        // leftClickListener runs before dismiss, while the popup is still showing.
        findViewById<TextView>(R.id.tv_change_text)?.setOnClickListener {
            leftClickListener?.invoke()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {

    }

    override fun getImplLayoutId(): Int = R.layout.bottom_change_train_price_detail_popup

    /**
     * Inner class so that convert can read the outer rob flag on every bind.
     */
    inner class TrainChangeOrderPriceAdapter(passengerPrice: ArrayList<PassengerPrice>) :
        BaseQuickAdapter<PassengerPrice, BaseViewHolder>(
            R.layout.item_change_ticket_detail_dialog,
            passengerPrice
        ) {
        override fun convert(holder: BaseViewHolder, item: PassengerPrice) {
            holder.setText(R.id.tv_train_ticket, item.title)
            // num 0 or 1 hides the count; num 2 shows "x2". Both visibilities are set because
            // holders are reused.
            if (item.num <= 1) {
                holder.getView<TextView>(R.id.tv_ticket_num).visibility = View.GONE
            } else {
                holder.getView<TextView>(R.id.tv_ticket_num).visibility = View.VISIBLE
                holder.setText(R.id.tv_ticket_num, "x${item.num}")
            }

            // Every bind sets the visibility of both tv_ticket_type and tv_about, so a reused
            // holder never keeps the other mode's tag view.
            if (!rob) {
                holder.getView<TextView>(R.id.tv_ticket_type).visibility = View.GONE
                if (TextUtils.isEmpty(item.tag)) {
                    holder.getView<TextView>(R.id.tv_about).visibility = View.GONE
                } else {
                    holder.getView<TextView>(R.id.tv_about).visibility = View.VISIBLE
                }
            } else {
                holder.getView<TextView>(R.id.tv_about).visibility = View.GONE
                if (TextUtils.isEmpty(item.tag)) {
                    holder.getView<TextView>(R.id.tv_ticket_type).visibility = View.GONE
                } else {
                    holder.setText(R.id.tv_ticket_type, item.tag)
                    holder.getView<TextView>(R.id.tv_ticket_type).visibility = View.VISIBLE
                }
            }

            // price is text parsed into a BigDecimal, and non-numeric text makes the constructor
            // throw NumberFormatException. For example, "-30" is printed as "-¥30", while "30" is
            // printed as "¥30" using the original string. A null price leaves the previous text in
            // place.
            item.price?.let {
                if (BigDecimal(it) < BigDecimal.ZERO) {
                    holder.setText(
                        R.id.tv_ticket_price,
                        "-¥${BigDecimal(it).negate()}"
                    )
                } else {
                    holder.setText(R.id.tv_ticket_price, "¥${item.price}")
                }
            }
        }
    }
}
