/*
 * Shows a ticket price and a quantity tag in a part-shadow popup. The constructor values are
 * written into the layout's text views once onCreate runs. Tapping the change view runs the
 * optional callback and then closes the popup.
 */
package com.fenvolia.train.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenvolia.train.R
import com.lxj.xpopup.impl.PartShadowPopupView

class TrainOrderPriceDetailBottomSheetView constructor(
    context: Context,
    private var price: String,
    private var num: Int = 1,
    private var leftClickListener: (() -> Unit)? = null
) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return com.fenvolia.traintravel.R.layout.bottom_train_price_detail_popup
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_ticket_price)?.text = price
        // A num of 0 hides the quantity view rather than showing "x0". A num of 3 shows "x3".
        if (num == 0) {
            findViewById<TextView>(R.id.tv_ticket_num)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_ticket_num)?.text = "x$num"
        }
        findViewById<TextView>(R.id.change).setOnClickListener {
            // The callback runs before dismiss(). A null callback still closes the popup.
            leftClickListener?.invoke()
            dismiss()
        }

    }

    override fun onDismiss() {
    }

    override fun onShow() {
        super.onShow()
    }

    fun setData() {
        price = price
        num = num
    }
}
