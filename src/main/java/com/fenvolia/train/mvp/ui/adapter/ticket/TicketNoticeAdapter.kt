/*
 * Shows ticket notices as rows, each with a title and a nested list of message strings. Every bind
 * gives its row a new TicketNoticeMsgAdapter.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.TicketNoticeResponse
import com.fenvolia.traintravel.R

/**
 *
 * @Description:    车票通知适配器
 */
class TicketNoticeAdapter(private val notices: ArrayList<TicketNoticeResponse>) : BaseQuickAdapter<TicketNoticeResponse,
        BaseViewHolder>(R.layout.item_ticket_notice, notices) {


    override fun convert(holder: BaseViewHolder, item: TicketNoticeResponse) {

        // Only the last row shows bottom_view: with three notices, the item at position 2 equals
        // size - 1 = 2 and gets setGone(false), and the other rows hide it.
        if (notices.size - 1 == getItemPosition(item)) {
            holder.setGone(R.id.bottom_view, false)
        } else {
            holder.setGone(R.id.bottom_view, true)
        }

        holder.setText(R.id.item_ticket_notice_title, item.title)

        val ryItemTicket = holder.getView<RecyclerView>(R.id.ry_item_ticket_notice)

        val msgAdapter = TicketNoticeMsgAdapter(arrayListOf())

        ryItemTicket.adapter = msgAdapter

        msgAdapter.setList(item.msg)
    }
}
