/*
 * Binds one after-sale record per row: goods attribute and count, image, name, refund amount, a
 * status name and a status description. Zero to two action buttons are labelled from numeric
 * button codes. Both buttons are hidden at the start of each bind and are then revealed according
 * to how many codes the record carries.
 */
package com.fenvolia.train.good.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.AfterSaleResponse

class AllRefundSalesAdapter(list: ArrayList<AfterSaleResponse>) :
    BaseQuickAdapter<AfterSaleResponse, BaseViewHolder>(R.layout.good_item_all_refund_sales, list) {
    override fun convert(holder: BaseViewHolder, item: AfterSaleResponse) {
        // A button count other than 1 or 2, including a null list, leaves both buttons hidden.
        holder.setGone(R.id.tv_item_refund_sales_end, true)
        holder.setGone(R.id.tv_item_refund_sales_start, true)
        holder.setText(
            R.id.flow_item_refund_sales_format,
            "${item.goodsInfo?.skuAttribute}${String.format(StringUtils.getString(R.string.num_),item.goodsInfo?.count)}"
        )
        holder.getView<ImageView>(R.id.iv_item_refund_sales_img)
            .loadImage("https://img.shop.example" + item.goodsInfo?.skuImageUrl)
        holder.setText(R.id.tv_item_refund_sales_content, item.goodsInfo?.skuName)
        holder.setText(R.id.tv_item_refund_sales_price, "" + item.amount)
        when (item.buttons?.size) {
            1 -> {
                holder.setVisible(R.id.tv_item_refund_sales_end, true)
                holder.setText(
                    R.id.tv_item_refund_sales_end,
                    getButtonLabel(item.buttons!![0])
                )
            }
            2 -> {
                holder.setVisible(R.id.tv_item_refund_sales_end, true)
                holder.setVisible(R.id.tv_item_refund_sales_start, true)
                holder.setText(
                    R.id.tv_item_refund_sales_end,
                    getButtonLabel(item.buttons!![0])
                )
                holder.setText(
                    R.id.tv_item_refund_sales_start,
                    getButtonLabel(item.buttons!![1])
                )
            }
        }
        // A description with a %s placeholder gets the remaining time filled in, rendered by
        // millis2FitTimeSpan to its three largest units. For example, 90061000 ms gives one day,
        // one hour and one minute. A null remainTime counts as 0.
        if (item.approvalStatusDesc?.contains("%s") == true) {
            holder.setText(
                R.id.tv_item_refund_sales_reason,
                String.format(
                    item.approvalStatusDesc.toString(),
                    ConvertUtils.millis2FitTimeSpan(item.remainTime?.toLong() ?: 0L, 3)
                )
            )
        } else {
            holder.setText(R.id.tv_item_refund_sales_reason, item.approvalStatusDesc)
        }

        holder.setText(R.id.tv_item_refund_sales_state, item.approvalStatusName)
    }

    /**
     * Maps button codes 0 to 3 to the revoke, resubmit, delete and enter-logistics-number labels;
     * any other code yields an empty label on a visible button.
     */
    private fun getButtonLabel(state: Int): String {
        return when (state) {
            0 -> "撤销申请"
            1 -> "重新提交"
            2 -> "删除订单"
            3 -> "填写物流单号"
            else -> ""
        }
    }
}
