/*
 * Binds each AdditionalResponse to an item_additional row: the service name goes in one text view,
 * and the price view gets text built from title, serviceId and servicePrice, coloured by
 * priceColor.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalResponse
import com.fenvolia.train.ticket.R
import java.math.BigDecimal

//附加服务
class AdditionalAdapter(list: ArrayList<AdditionalResponse>) :
    BaseQuickAdapter<AdditionalResponse, BaseViewHolder>(R.layout.item_additional, list) {
    override fun convert(holder: BaseViewHolder, item: AdditionalResponse) {
        holder.setText(R.id.tvServiceName, item.serviceName)
        val textView = holder.itemView.findViewById<TextView>(R.id.tvServicePrice)
        if (item.serviceId.isNotEmpty()) {
            // A price equal to BigDecimal.ZERO shows only the title; any other price, such as 20,
            // is appended after the rmb string with a per-person suffix.
            if (item.servicePrice == BigDecimal.ZERO) {
                textView.text("${item.title}")
            }else{
                textView.text("${item.title} ${StringUtils.getString(R.string.rmb)}${(item.servicePrice ?: BigDecimal.ZERO).showNoZeroString()}/人")
            }
        } else {
            // Without a serviceId the title is shown alone, whatever the price.
            textView.text(item.title)
        }
        textView.setTextColor(item.priceColor)
    }
}
