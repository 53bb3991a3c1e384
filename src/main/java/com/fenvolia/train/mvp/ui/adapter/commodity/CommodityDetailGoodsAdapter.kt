/*
 * Binds each purchased goods item into a detail row. The row has a divider, an action button, a
 * circular thumbnail, the name, a price rounded to two decimals and a nested list holding one
 * attribute and quantity chip. The button label comes from afterSaleText when the item's
 * afterSaleStep is non-zero; otherwise it depends on the constructor's mode alone. The button is
 * then hidden when the label is blank, or when the price is "0.00" outside mode 1. Touches on the
 * nested list are passed to the row through HolderTouchListener.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import java.math.BigDecimal
import java.math.RoundingMode

class CommodityDetailGoodsAdapter(list: ArrayList<Goods>, private val mode: Int) :
    BaseQuickAdapter<Goods, BaseViewHolder>(
    R.layout.commodity_detail_good, list
) {

    /**
     * This is the same list handed to the base adapter, kept here so convert can tell whether an
     * item is the last one.
     */
    private val goodsList: ArrayList<Goods> = list

    override fun convert(holder: BaseViewHolder, good: Goods) {
        // Only the last row hides its divider. Both branches set visibility because a recycled
        // holder keeps whatever the previous row set.
        if (goodsList.size - 1 == getItemPosition(good)) {
            holder.setGone(R.id.view_commodity_detail_good_line, true)
        } else {
            holder.setGone(R.id.view_commodity_detail_good_line, false)
        }
        var text = ""
        // Mode 12 never gets a label, so its button is always hidden. A non-zero afterSaleStep
        // takes precedence over mode. Otherwise mode 2 gives the after-sales label, mode 1 the
        // literal refund label, and any other mode leaves the label empty.
        if (mode != 12) {
            if (good.afterSaleStep != 0) {
                text = afterSaleText(good.afterSaleStep, good.afterSaleStatus)
            } else {
                when (mode) {
                    2 -> {
                        text = StringUtils.getString(R.string.after_sales)
                    }
                    1 -> {
                        text = "退款"
                    }
                }
            }
        }

        // A blank label hides the button. Labels of four characters or fewer get a fixed width of
        // 80dp.
        if (TextUtils.isEmpty(text.trim())) {
            holder.setGone(R.id.tv_commodity_detail_good_button, true)
        } else {
            if (text.length <= 4) {
                holder.getView<TextView>(R.id.tv_commodity_detail_good_button).width =
                    SizeUtils.dp2px(80f)
            }
            holder.setGone(R.id.tv_commodity_detail_good_button, false)
            holder.setText(R.id.tv_commodity_detail_good_button, text)
        }

        // This runs after the label step and overrides it: a zero-priced item hides the button
        // even when it has a label, except in mode 1. The price is compared as a string, so "0" or
        // "0.0" do not match.
        if (good.skuPresentPrice == "0.00" && mode != 1) {
            holder.setGone(R.id.tv_commodity_detail_good_button, true)
        }
        // The image loader is looked up from the app component on every bind.
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
        imageLoader.loadImage(
            context, ImageLoadConfig.builder()
                .url("https://img.shop.example" + good.skuImageUrl)
                .priority(Priority.HIGH)
                .circle(true)
                .into(holder.getView<ImageView>(R.id.iv_commodity_detail_good_img))
                .build()
        )
        holder.setText(R.id.tv_commodity_detail_good_content, good.spuName)
        // The price string is parsed and rounded half up to two places, so "12.345" shows "12.35"
        // and "5" shows "5.00". A non-numeric string throws NumberFormatException.
        holder.setText(
            R.id.tv_commodity_detail_good_price,
            "${BigDecimal(good.skuPresentPrice).setScale(2, RoundingMode.HALF_UP)}"
        )
        val flexboxLayout: RecyclerView = holder.getView(R.id.flow_commodity_detail_good_format)
        // A new layout manager and a new chip adapter are set on every bind, so a recycled row
        // never shows the previous item's chips.
        flexboxLayout.layoutManager =
            LayoutManagerProvider.factory.create(holder.itemView.context)
        //将触摸事件转交给条目视图
        flexboxLayout.setOnTouchListener(HolderTouchListener(holder))
        val productNormAdapter = ProductNormShowAdapter(arrayListOf())
        flexboxLayout.adapter = productNormAdapter
        // There is exactly one chip. For skuAttr "Red" and skuNumber 2 it reads "Red数量x2".
        productNormAdapter.setList(listOf("${good.skuAttr}数量x${good.skuNumber}"))
    }

    /*售后状态*/
    fun afterSaleText(type: Int, status: Int): String {
        // Maps (afterSaleStep, afterSaleStatus) to a label. For step 1: status 0 gives the
        // apply-for-refund label, 1 gives refund progress, and 2 gives after-sales in mode 2 or
        // refund-failed otherwise. For step 2: statuses 0, 1 and 2 give the after-sales labels.
        // For step 3: status 1 gives refunding, 3 success and 2 fail. Any other pair, such as step
        // 3 with status 0, returns "", which makes convert hide the button.
        var text = ""
        var id: Int
        when (type) {
            1 -> {
                if (status == 0) {
                    id = R.string.to_apply_for_refund
                    text = StringUtils.getString(id)
                } else if (status == 1) {

                    id = R.string.refund_progress
                    text = StringUtils.getString(id)

                } else if (status == 2) {
                    // In mode 2, step 1 with status 2 reuses the after-sales label instead of the
                    // refund-failed one.
                    if (mode == 2) {
                        id = R.string.after_sales
                        text = StringUtils.getString(id)
                    } else {
                        id = R.string.to_refund_fail
                        text = StringUtils.getString(id)
                    }
                }
            }
            2 -> {//售后
                when(status) {
                    0 -> {
                        id = R.string.after_sales
                        text = StringUtils.getString(id)
                    }
                    1 -> {
                        id = R.string.after_salesing
                        text = StringUtils.getString(id)
                    }
                    2 -> {
                        text = "售后申请失败"
                    }
                }
            }
            3 -> { //退款
                when (status) {
                    1 -> {
                        id = R.string.refunding
                        text = StringUtils.getString(id)
                    }
                    3 -> {
                        id = R.string.refund_success
                        text = StringUtils.getString(id)

                    }
                    2 -> {
                        id = R.string.refund_fail
                        text = StringUtils.getString(id)
                    }
                }
            }
        }
        return text
    }

}
