/*
 * Shows each string as HTML-styled text in a service-info row. Any exception from formatting or
 * parsing is swallowed, and the row's text is then not set.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R

class VipRobServiceInfoAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rob_vip_service_info, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        try {
            // With no arguments, only escapes such as %% change; any other format specifier
            // throws.
            val text = String.format(item)
            holder.setText(R.id.tv_vip_rob_info_left, Html.fromHtml(text))
        }catch (e: Exception){}
    }
}
