/*
 * Part-shadow popup with a per-passenger fee breakdown. onCreate shows the description and change
 * text only when their strings are non-empty. It lists passengerPrice in a RecyclerView capped at
 * 300 dp and makes the change text run leftClickListener and then dismiss. Each row chooses
 * between a coupon line and a quantity badge, then prints its price with a yen sign. Height is
 * capped at 60% of the screen.
 */
package com.fenvolia.train.app.widget.ticketdialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.PassengerPrice
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.MaxHeightLayoutManager
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.math.BigDecimal

class TrainOrderFeePriceBottomSheetView(
  context: Context,
  private var passengerPrice: ArrayList<PassengerPrice>,
  private var changeText: String,
  private var descText: String,
  private var leftClickListener: (() -> Unit)? = null
): PartShadowPopupView(context) {
  var price: String? =  null

  /**
   * For example, a 2000 px tall screen gives a maximum of 1200 px.
   */
  override fun getMaxHeight(): Int {
    return (XPopupUtils.getScreenHeight(context)*0.6f).toInt()
  }
  @SuppressLint("SetTextI18n")
  override fun onCreate() {
    super.onCreate()
    // TextUtils.isEmpty is true for "", so an empty descText hides the view instead of leaving a
    // blank line.
    if(!TextUtils.isEmpty(descText)) {
      findViewById<TextView>(R.id.tv_desc)?.visibility = View.VISIBLE
      findViewById<TextView>(R.id.tv_desc)?.text = descText
    } else {
      findViewById<TextView>(R.id.tv_desc)?.visibility = View.GONE
    }
    if(!TextUtils.isEmpty(changeText)) {
      findViewById<TextView>(R.id.tv_change_text)?.visibility = View.VISIBLE
      findViewById<TextView>(R.id.tv_change_text)?.text = changeText
    } else {
      findViewById<TextView>(R.id.tv_change_text)?.visibility = View.GONE
    }
    // Rows are laid out by MaxHeightLayoutManager with SizeUtils.dp2px(300F), so a long passenger list is
    // capped there rather than growing the popup.
    ArmsUtils.configRecyclerView(findViewById<RecyclerView>(R.id.recyclerView), MaxHeightLayoutManager(context, SizeUtils.dp2px(300F)))
    findViewById<RecyclerView>(R.id.recyclerView).adapter = TrainChangeOrderPriceAdapter(passengerPrice)
    // The listener runs before dismiss(). When it is null, a tap only closes the popup.
    findViewById<TextView>(R.id.tv_change_text)?.setOnClickListener {
      leftClickListener?.invoke()
      dismiss()
    }
  }

  override fun onShow() {
    super.onShow()
  }

  override fun getImplLayoutId(): Int {
    return R.layout.bottom_fee_price_detail_popup
  }

  override fun onDismiss() {
  }

  /**
   * An inner class, so each adapter holds a reference to the popup that created it.
   */
  inner class TrainChangeOrderPriceAdapter(passengerPrice: ArrayList<PassengerPrice>): BaseQuickAdapter<PassengerPrice, BaseViewHolder>(R.layout.item_fee_detail_dialog,
    passengerPrice) {
    override fun convert(holder: BaseViewHolder, item: PassengerPrice) {
      holder.setText(R.id.tv_train_ticket, item.title)
      // Without coupon text the type view is hidden, and the row shows a quantity only when there
      // is more than one.
      if(item.couponText.isNullOrEmpty()) {
        holder.getView<TextView>(R.id.tv_ticket_type).visibility = View.GONE
        // A num of 0 or 1 hides the badge. A num of 3 shows "x3".
        if(item.num <= 1) {
          holder.getView<TextView>(R.id.tv_ticket_num).visibility = View.GONE
        } else {
          holder.getView<TextView>(R.id.tv_ticket_num).visibility = View.VISIBLE
          holder.setText(R.id.tv_ticket_num, "x${item.num}")
        }
      } else {
        // With coupon text, tag "2" turns the row into a coupon line: the text goes into
        // tv_ticket_type and couponAmount reuses tv_ticket_num. Any other tag falls back to the
        // quantity rule.
        if(item.tag == "2") {
          holder.getView<TextView>(R.id.tv_ticket_type).visibility = View.VISIBLE
          holder.getView<TextView>(R.id.tv_ticket_type).text = item.couponText
          holder.getView<TextView>(R.id.tv_ticket_num).visibility = View.VISIBLE
          holder.setText(R.id.tv_ticket_num, item.couponAmount.toString())
        } else {
          if(item.num <= 1) {
            holder.getView<TextView>(R.id.tv_ticket_num).visibility = View.GONE
          } else {
            holder.getView<TextView>(R.id.tv_ticket_num).visibility = View.VISIBLE
            holder.setText(R.id.tv_ticket_num, "x${item.num}")
          }
        }
      }
      // When price is null, tv_ticket_price is not touched and keeps whatever the view already
      // showed.
      item.price?.let {
        // The comparison is numeric, so "-0.00" is not below zero. A price of "-12.5" is negated
        // to 12.5 and printed as "-¥" followed by formatDecimalPlain's output.
        if(it.toBigDecimal().compareTo(BigDecimal.ZERO) < 0) {
          val price = it.toBigDecimal().negate()
          holder.setText(R.id.tv_ticket_price, "-¥${price.formatDecimalPlain()}")
        } else {
          // Non-negative prices are printed as given, without formatDecimalPlain. For example,
          // "12.5" shows as "¥12.5".
          holder.setText(R.id.tv_ticket_price, "¥$it")
        }
      }
    }

  }

}
