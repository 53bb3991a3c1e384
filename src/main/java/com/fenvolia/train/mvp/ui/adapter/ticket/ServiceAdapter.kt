/*
 * Lists value-added services, one row each with the module name and its display price.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.ValueAddedList
import com.fenvolia.traintravel.R

class ServiceAdapter protected constructor() : BaseQuickAdapter<ValueAddedList, BaseViewHolder>(R.layout.item_service) {

    override fun convert(holder: BaseViewHolder, item: ValueAddedList) {
        holder.setText(R.id.tv_service_name, item.moduleName)
        val tvPrice = holder.getView<TextView>(R.id.tv_service_price)
        tvPrice.text = item.modulePriceShow
        // The price colour is changed only when modulePriceShowColor is present; otherwise the
        // text view keeps whatever colour it already has.
        item.modulePriceShowColor?.toInt()?.let {
            tvPrice.setTextColor(it)
        }
    }
}
