/*
 * Binds message-center rows from MessageNoticeResponse. The title and time are set as plain text,
 * and the body goes through the custom MTextView. The icon background is chosen by the message's
 * bizType.
 */
package com.fenvolia.train.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.MessageNoticeResponse
import com.fenvolia.train.app.widget.MTextView
import com.fenvolia.traintravel.R
import java.util.ArrayList

/**
 *  @des 消息中心适配器
 */
class MessageAdapter(list:ArrayList<MessageNoticeResponse>):BaseQuickAdapter<MessageNoticeResponse,BaseViewHolder>(R.layout.item_message_center,list){
    override fun convert(holder: BaseViewHolder, item: MessageNoticeResponse) {
        holder.setText(R.id.item_msg_title,item.msgTitle)
        val mTextView = holder.getView<MTextView>(R.id.item_message_center_text)
        // The body goes through setMText and is then invalidated, so the custom view redraws with
        // the new text.
        mTextView.setMText(item.msgText)
        mTextView.invalidate()
        holder.setText(R.id.item_msg_time,item.postDate)
        // Only bizType 0 to 5 set an icon. Any other value sets nothing, so a recycled row keeps
        // the icon of the item it showed before.
        when(item.bizType){
            0 ->{
                holder.setBackgroundResource(R.id.item_img_msg_icon,R.drawable.icon_msg_zero)
            }
            1 ->{
                holder.setBackgroundResource(R.id.item_img_msg_icon,R.drawable.icon_msg_one)
            }
            2 ->{
                holder.setBackgroundResource(R.id.item_img_msg_icon,R.drawable.icon_msg_two)
            }
            3 ->{
                holder.setBackgroundResource(R.id.item_img_msg_icon,R.drawable.icon_msg_three)
            }
            4 ->{
                holder.setBackgroundResource(R.id.item_img_msg_icon,R.drawable.icon_msg_four)
            }
            5 ->{
                holder.setBackgroundResource(R.id.item_img_msg_icon,R.drawable.icon_msg_five)
            }
        }
    }
}
