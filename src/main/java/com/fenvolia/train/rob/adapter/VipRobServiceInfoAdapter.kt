/*
 * Shows each string in rob_item_rob_vip_service_info as HTML text, after passing it through
 * String.format with no arguments.
 */
package com.fenvolia.train.rob.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.rob.R

class VipRobServiceInfoAdapter(list: java.util.ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.rob_item_rob_vip_service_info, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Any exception from formatting or HTML parsing is caught, and the row's text is left
        // unset.
        try {
            holder.setText(R.id.tv_vip_rob_info_left, Html.fromHtml("${String.format(item)}"))
        } catch (e: Exception) {

        }
    }
}
