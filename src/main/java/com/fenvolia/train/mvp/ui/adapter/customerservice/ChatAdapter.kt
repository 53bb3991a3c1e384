/*
 * Binds a chat record row that can hold both a question bubble and an answer bubble, each hidden
 * when its text is null or empty.
 */
package com.fenvolia.train.mvp.ui.adapter.customerservice

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.customer.ChatInfoResponse
import com.fenvolia.traintravel.R
import java.util.ArrayList

class ChatAdapter(list: ArrayList<ChatInfoResponse>) : BaseQuickAdapter<ChatInfoResponse, BaseViewHolder>(R.layout.item_chat_record, list) {
    override fun convert(holder: BaseViewHolder, item: ChatInfoResponse) {
        if (TextUtils.isEmpty(item.quesContent)) {
            holder.setGone(R.id.tv_chat_me, true)
        } else {
            holder.setText(R.id.tv_chat_me, item.quesContent)
            // This is shown explicitly because a recycled holder may have hidden the bubble for an
            // earlier record that had no question.
            holder.setVisible(R.id.tv_chat_me, true)
        }
        if (TextUtils.isEmpty(item.ansContent)) {
            holder.setGone(R.id.tv_chat_their, true)
        } else {
            // The answer bubble follows the same rule, independent of the question, so a row may
            // show one bubble, both or neither.
            holder.setText(R.id.tv_chat_their, item.ansContent)
            holder.setVisible(R.id.tv_chat_their, true)
        }

    }
}
