/*
 * Fills one text view per message string; TicketNoticeAdapter and TicketNoticeTwoAdapter create it
 * empty and pass in each notice's msg through setList.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R

/**
 *
 * @Description:    车票通知内容适配器
 */
class TicketNoticeMsgAdapter(list : ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ticket_notice_msg, list) {


    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_ticket_notice_msg, item)
    }
}
