package com.fenvolia.train.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.MessageNoticeResponse
import com.fenvolia.traintravel.R

/**
 * The message center's list (MessageCenterFragment): each message's title, text and date, on the
 * message row the program has.
 */
class MessageAdapter(list: ArrayList<MessageNoticeResponse>) :
    BaseQuickAdapter<MessageNoticeResponse, BaseViewHolder>(R.layout.item_message_center, list) {
    override fun convert(holder: BaseViewHolder, item: MessageNoticeResponse) {
        holder.setText(R.id.item_msg_title, item.msgTitle)
        holder.setText(R.id.item_message_center_text, item.msgText)
        holder.setText(R.id.item_msg_time, item.postDate)
    }
}
