/*
 * Binds each after-sale request row: product image, name, a one-entry attribute-and-count chip
 * list, the amount, the approval state and reason, and up to two action buttons. buttonText turns
 * the codes in item.buttons into button labels. The reason text may have the remaining time filled
 * in.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

class AllRefundSalesAdapter(list: ArrayList<AftersaleResponse>) :
    BaseQuickAdapter<AftersaleResponse, BaseViewHolder>(R.layout.item_all_refund_sales, list) {
    override fun convert(holder: BaseViewHolder, item: AftersaleResponse) {
        // Both buttons are hidden first so that a recycled holder shows only the buttons of this
        // item. A list of zero codes, or more than two, leaves both hidden.
        holder.setGone(R.id.tv_item_refund_sales_end, true)
        holder.setGone(R.id.tv_item_refund_sales_start, true)
        val format = holder.getView<RecyclerView>(R.id.flow_item_refund_sales_format)
        val formatAdapter = ProductNormShowAdapter(arrayListOf())
        format.layoutManager = LayoutManagerProvider.createLayoutManager(holder.itemView.context)
        format.adapter = formatAdapter
        // A single chip: the SKU attribute followed by the count, formatted through the num_
        // string resource.
        val formatList = arrayOf(item.goodsInfo.skuAttribute + String.format(StringUtils.getString(R.string.num_), item.goodsInfo.count))
        formatAdapter.setList(formatList.toList())
        // Touches on the chip list are passed to the row's view, and the performClick result is
        // what the listener returns.
        format.setOnTouchListener { v, event ->
            holder.itemView.onTouchEvent(event)
            v.performClick()
        }
        // The image address is a fixed host prefix followed by the SKU image path, loaded at high
        // priority and center-cropped.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageLoadConfig
            .builder().url("https://img.example${item.goodsInfo?.skuImageUrl}").priority(Priority.HIGH).centerCrop(true).into(holder.getView<ImageView>(
                R.id.iv_item_refund_sales_img
            )).build())
        holder.setText(R.id.tv_item_refund_sales_content, item.goodsInfo.skuName)
        holder.setText(R.id.tv_item_refund_sales_price, "${item.amount}")
        // With one code, it goes on the end button. With two, the first goes on the end button and
        // the second on the start button. For example, codes [0, 3] put the revoke label on the
        // end button and the logistics-number label on the start button.
        if (item.buttons.size == 1) {
            holder.setVisible(R.id.tv_item_refund_sales_end, true)
            holder.setText(R.id.tv_item_refund_sales_end, buttonText(item.buttons[0]))
        } else if (item.buttons.size == 2) {
            holder.setVisible(R.id.tv_item_refund_sales_end, true)
            holder.setVisible(R.id.tv_item_refund_sales_start, true)
            holder.setText(R.id.tv_item_refund_sales_end, buttonText(item.buttons[0]))
            holder.setText(R.id.tv_item_refund_sales_start, buttonText(item.buttons[1]))
        }
        // A description containing "%s" gets the remaining time, passed through ConvertUtils.millis2FitTimeSpan with 3, put in
        // its place. Any other description is shown unchanged.
        if(item.approvalStatusDesc != null && item.approvalStatusDesc!!.contains("%s")){
            val format = String.format(item.approvalStatusDesc.toString(), ConvertUtils.millis2FitTimeSpan(item.remainTime.toLong(), 3))
            holder.setText(R.id.tv_item_refund_sales_reason, format)
        } else {
            holder.setText(R.id.tv_item_refund_sales_reason, item.approvalStatusDesc)
        }
        // approvalStatusName is shown as given, with no mapping.
        holder.setText(R.id.tv_item_refund_sales_state, item.approvalStatusName)
    }

    /**
     * 0 :  撤销申请
     * 1 :  重新提交
     * 2 : 删除订单
     * 3 : 填写物流单号
     */
    fun buttonText(buttonState: Int): String {
        return when(buttonState){
            0 ->{
                "撤销申请"
            }
            1 ->{
                "重新提交"
            }
            2 ->{
                "删除订单"
            }
            3 ->{
                "填写物流单号"
            }
            else ->{
                ""
            }
        }
    }
}
