/*
 * Lists the fee lines of an order, each showing a name and an amount. Fees of type 8 get an end
 * drawable, a visible sub-line, and a click that posts their additional id into the supplied
 * LiveData. Every other fee has all of these cleared.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.isEmptyText
import com.fenvolia.train.commonres.ext.setEndDrawableImageAndText
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.response.Fee
import com.fenvolia.train.ticket.R
import java.util.ArrayList
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class OrderListAdapter(feeList: ArrayList<Fee>, private val additionalDetailPopView: MutableLiveData<String>) :
    BaseQuickAdapter<Fee, BaseViewHolder>(R.layout.item_order_fee, feeList) {

    override fun convert(holder: BaseViewHolder, item: Fee) {
        val totalFeeView = holder.getView<TextView>(R.id.order_total_fee)
        val tvPayFeeDetail = holder.itemView.findViewById<TextView>(R.id.tvBunk)
        holder.setText(R.id.tv_fee_price,item.amount.toStrings())
        if (item.type == 8) {
            totalFeeView.setEndDrawableImageAndText(R.drawable.public_show_pop,item.name.toStrings())
            totalFeeView.onClick {// 明细详情按钮点击
                // Nothing is posted when additionalId is null.
                item.additionalId?.let { id ->
                    additionalDetailPopView.value = id
                }
            }
            tvPayFeeDetail.visible()
            tvPayFeeDetail.isEmptyText(item.subjoinInfo)
        } else {
            // Each part set in the type 8 branch is undone here. Otherwise a recycled row that
            // last showed a type 8 fee would keep its icon and its click.
            totalFeeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            totalFeeView.setOnClickListener(null)
            totalFeeView.isClickable = false
            totalFeeView.text = item.name.toStrings()
            tvPayFeeDetail.gone()
        }
    }
}
