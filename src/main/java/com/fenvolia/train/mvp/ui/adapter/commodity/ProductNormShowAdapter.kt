/*
 * Shows each string as one text chip in the flow layout. The goods detail adapter uses it for a
 * single attribute and quantity chip.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R

class ProductNormShowAdapter(list: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_flow_product_norm,list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_flow_product_norm,item)
    }

}
