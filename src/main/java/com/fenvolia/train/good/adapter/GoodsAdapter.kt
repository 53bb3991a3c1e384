/*
 * Binds order-list Goods rows: the name, a refund or after-sale state line, the price rounded half
 * up to two decimals, the image and an attribute-and-quantity line. The state text comes from
 * afterSaleStep and afterSaleStatus, each read as 0 when null. orderState changes only one case.
 */
package com.fenvolia.train.good.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.good.R
import java.math.RoundingMode

/**
 * orderState is compared only with the string 13.
 */
class GoodsAdapter(list:ArrayList<Goods>,private val orderState:String): BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.goods_order_message, list) {

    override fun convert(helper: BaseViewHolder, item: Goods) {
        helper.setText(R.id.tv_commodity_msg_content,"${item.skuName}")
        var succeed=""
        val applyForRefundSteps = item.afterSaleStep ?: 0
        val pro = item.afterSaleStatus ?: 0
        // Unmatched pairs, such as step 0 or step 1 with status 0, leave the text empty. For
        // example, step 3 with status 2 shows refund_fail, and step 1 with status 2 shows nothing
        // when orderState is 13.
        when (applyForRefundSteps) {
            1 -> when (pro) {
                1 -> succeed = StringUtils.getString(R.string.refund_progress)
                2 -> succeed = if (orderState=="13") "" else StringUtils.getString(R.string.to_refund_fail)
            }
            3 -> when (pro) {
                1 -> succeed = StringUtils.getString(R.string.refunding)
                2 -> succeed = StringUtils.getString(R.string.refund_fail)
                3 -> succeed = StringUtils.getString(R.string.refund_success)
            }
            2 -> when (pro) {
                1 -> succeed = StringUtils.getString(R.string.after_salesing)
                2 -> succeed = "售后申请失败"
                0 -> succeed= ""
            }
        }
        helper.setText(R.id.tv_commodity_msg_refund_state,"$succeed")
        helper.setText(R.id.tv_commodity_msg_price, "" + item.skuPresentPrice?.setScale(2, RoundingMode.HALF_UP))
        // The image path is appended to a fixed host prefix.
        helper.getView<ImageView>(R.id.iv_commodity_msg_img).loadImage("https://img.shop.example" + item.skuImageUrl)
        helper.setText(R.id.rv_flow_commodity_msg_format,"${item.skuAttr}数量x${item.skuNumber}")
    }
}
