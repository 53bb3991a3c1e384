/*
 * Binds each goods line of an order to be appraised: its image, name, a one-entry
 * attribute-and-count chip list, and either a "to appraise" view or a "see appraise" view, picked
 * by evaluationStatus. Each bind builds a new chip adapter for the nested list.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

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

class AppariseOrderAdapter(list: ArrayList<Goods>) :
    BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_apparise_order, list) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        val format = holder.getView<RecyclerView>(R.id.flow_item_appraise_order_format)
        val formatAdapter = ProductNormShowAdapter(arrayListOf())
        format.layoutManager = LayoutManagerProvider.createLayoutManager(holder.itemView.context)
        format.adapter = formatAdapter
        // One chip: skuAttr followed by skuNumber, formatted through the num_ string resource.
        val formatList = arrayOf(item.skuAttr + String.format(StringUtils.getString(R.string.num_), item.skuNumber))
        formatAdapter.setList(formatList.toList())
        holder.setText(R.id.tv_item_refund_sales_content, item.spuName)
        // An evaluationStatus of 0 shows only the appraise action, and any other value shows only
        // the view-appraisal action. Both views are set every time so a recycled holder does not
        // keep the other state.
        if (item.evaluationStatus == 0) {
            holder.setGone(R.id.tv_item_to_appraise, false)
            holder.setGone(R.id.tv_item_see_appraise, true)
        } else {
            holder.setGone(R.id.tv_item_to_appraise, true)
            holder.setGone(R.id.tv_item_see_appraise, false)
        }
        item.let {
            // The image address is the fixed host prefix plus skuImageUrl, loaded at high priority
            // and center-cropped.
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageLoadConfig
                .builder().url("https://img.example${it.skuImageUrl}").priority(Priority.HIGH).centerCrop(true).into(holder.getView<ImageView>(
                    R.id.iv_item_refund_sales_img
                )).build())
        }
    }
}
