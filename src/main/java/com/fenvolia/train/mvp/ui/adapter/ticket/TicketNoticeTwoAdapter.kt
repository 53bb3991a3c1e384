/*
 * Shows refund or change notices the way TicketNoticeAdapter does, with a title, a nested message
 * list and a bottom view under the last row only. It adds an optional round icon, loaded through
 * the ImageLoader taken from the app component, and an optional description line that is removed
 * from the layout when its text is empty.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.TicketRefundOrUpdateResponse
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.traintravel.R
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.utils.ArmsUtils

/**
 *
 * @Description:    车票通知适配器
 */
class TicketNoticeTwoAdapter(private val notices: ArrayList<TicketRefundOrUpdateResponse>) : BaseQuickAdapter<TicketRefundOrUpdateResponse,
        BaseViewHolder>(
    R.layout.item_ticket_notice, notices) {


    override fun convert(holder: BaseViewHolder, item: TicketRefundOrUpdateResponse) {

        // Same rule as TicketNoticeAdapter: the row whose position equals notices.size - 1 keeps
        // bottom_view visible, and every other row hides it.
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

        // The image config gets item.drawableInt as its placeholder, with circle crop and high
        // priority; when the flag is off, the icon view is removed from the layout.
        if (item.isFlagDrawable) {
            holder.setVisible(R.id.img_item_ticket_notice, true)
            val imageLoader: ImageLoader =
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
            val config = ImageLoadConfig.builder()
            config.placeholder(item.drawableInt)
            config.priority(Priority.HIGH)
            config.circleCrop(true)
            config.into(holder.getView<ImageView>(R.id.img_item_ticket_notice))
            imageLoader.loadImage(context, config.build())
        } else {
            holder.setGone(R.id.img_item_ticket_notice, true)
        }

        // TextUtils.isEmpty treats null and "" alike, so either one removes the description view.
        if (!TextUtils.isEmpty(item.des)) {
            holder.setVisible(R.id.tv_item_ticket_notice_des, true)
            holder.setText(R.id.tv_item_ticket_notice_des, item.des)
        } else {
            holder.setGone(R.id.tv_item_ticket_notice_des, true)
        }

    }
}
