/*
 * Binds each goods line inside an order: name, refund or after-sale label, unit price rounded to
 * two decimals, image, and a one-entry attribute-and-quantity chip list. The order status given at
 * construction changes the label: status 12 blanks it, and status 13 blanks a failed step-1
 * refund. getRefundStateText maps the pair of after-sale step and status to that label. Touches on
 * the chip list go first to touchListener, then to this line's view.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import android.view.MotionEvent
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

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

class CommodityAdapter(list: ArrayList<Goods>, private val orderStatus: Int) :
    BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.commodity_message, list) {
    /**
     * The owner sets this to receive touches on the chip list. It stays null when nothing needs
     * them, and ?.invoke then skips it.
     */
    var touchListener: ((MotionEvent)->Unit)? = null
    override fun convert(holder: BaseViewHolder, item: Goods) {
        holder.setText(R.id.tv_commodity_msg_content,"${item.skuName}")
        val refundStateText = getRefundStateText(item.afterSaleStep, item.afterSaleStatus)
        // Shipped orders (status 12) show no refund text, even though the label was worked out
        // above.
        if (orderStatus == 12) {
            holder.setText(R.id.tv_commodity_msg_refund_state,"")
        } else {
            holder.setText(R.id.tv_commodity_msg_refund_state,"$refundStateText")
        }
        // Rounded half-up to two decimals, so 9.9 shows as 9.90.
        holder.setText(R.id.tv_commodity_msg_price,"${BigDecimal(item.skuPresentPrice).setScale(2, RoundingMode.HALF_UP)}")

        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageLoadConfig
            .builder().url("https://img.example${item.skuImageUrl}").priority(Priority.HIGH).centerCrop(true).into(holder.getView<ImageView>(
                R.id.iv_commodity_msg_img
            )).build())
        val rvFlowCommodity = holder.getView<RecyclerView>(R.id.rv_flow_commodity_msg_format)
        // The event goes to touchListener first, then to this line's view, and the performClick
        // result becomes the listener's return value.
        rvFlowCommodity.setOnTouchListener { view, motionEvent ->
            touchListener?.invoke(motionEvent)
            holder.itemView.onTouchEvent(motionEvent)
            view.performClick()
        }
        rvFlowCommodity.layoutManager = LayoutManagerProvider.createLayoutManager(holder.itemView.context)
        val commodityAdapter = ProductNormShowAdapter(arrayListOf())
        rvFlowCommodity.adapter = commodityAdapter
        // One chip: skuAttr, the literal quantity text, then skuNumber, so an attribute of "Red"
        // with skuNumber 2 gives "Red数量x2".
        commodityAdapter.setList(listOf(item.skuAttr + "数量x" + item.skuNumber))
    }

    /**
     * Step 1 gives the refund-progress or refund-failed label, step 2 the after-sale labels, and
     * step 3 refunding, failed or success. Any other pair gives an empty string. For example, step
     * 3 with status 3 gives refund_success, and step 1 with status 2 gives an empty string when
     * orderStatus is 13.
     */
    fun getRefundStateText(afterSaleStep: Int, afterSaleStatus: Int): String =
        when (afterSaleStep) {
            1 -> {
                when (afterSaleStatus) {
                    1 -> {
                        val refundProgress = StringUtils.getString(R.string.refund_progress)
                        refundProgress
                    }
                    2 -> {
                        if (orderStatus == 13) {
                            ""
                        } else {
                            StringUtils.getString(R.string.to_refund_fail)
                        }
                    }
                    else -> {
                        ""
                    }
                }
            }
            2 -> {
                when (afterSaleStatus) {
                    0 -> {
                        ""
                    }
                    1 -> {
                        StringUtils.getString(R.string.after_salesing)
                    }
                    // Step 2 with status 2 uses literal text instead of a string resource.
                    2 -> {
                        "售后申请失败"
                    }
                    else -> {
                        ""
                    }
                }
            }
            3 -> {
                when (afterSaleStatus) {
                    1 -> {
                        StringUtils.getString(R.string.refunding)
                    }
                    2 -> {
                        StringUtils.getString(R.string.refund_fail)
                    }
                    3 -> {
                        StringUtils.getString(R.string.refund_success)
                    }
                    else -> {
                        ""
                    }
                }
            }
            else -> {
                ""
            }
        }
}
