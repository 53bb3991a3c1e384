/*
 * Shows each Res as one text row with its serviceDescribe; the adapter works on a toMutableList
 * copy, while resList keeps the list as passed in.
 */
package com.fenvolia.train.ticket.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.ticket.bean.response.Res
import com.fenvolia.train.ticket.R

/**
 * 附加服务/改签须知第二层list展开
 **/

class ContentResAdapter(val resList: List<Res>) :
    BaseQuickAdapter<Res, BaseViewHolder>(R.layout.item_ticket_service_child, resList.toMutableList()) {


    override fun convert(holder: BaseViewHolder, item: Res) {
        holder.setText(R.id.tv_text, item.serviceDescribe)
    }
}
