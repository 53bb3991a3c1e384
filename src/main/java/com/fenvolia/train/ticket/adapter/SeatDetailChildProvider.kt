/*
 * Binds a child row (view type 1) shown under an expanded seat row. It shows an optional title
 * with its background, an optional description and an icon loaded with Glide. A click tags the
 * view for analytics and looks up the parent SeatDetail. It then posts the child and parent
 * together as a SeatBean to viewModel.seatData.
 */
package com.fenvolia.train.ticket.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.livedate.SeatBean
import com.fenvolia.train.ticket.viewmodel.TrainTicketDetailViewModel
import app.tree.TreeNode

class SeatDetailChildProvider(private val viewModel: TrainTicketDetailViewModel) :
    BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.ticket_item_seat_child

    override fun convert(helper: BaseViewHolder, base: TreeNode) {
        val data = base as SeatDetailChild
        val childBg = helper.getView<View>(R.id.child_bg)
        val childBook = helper.getView<TextView>(R.id.child_book)
        // An empty title hides the whole child_bg view instead of showing a blank title.
        if (!TextUtils.isEmpty(data.title)) {
            helper.setText(R.id.tv_title, data.title)
            childBg.visibility = View.VISIBLE
        } else {
            childBg.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(data.desc)) {
            helper.setText(R.id.tv_content, data.desc)
        }
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        // Glide shows the placeholder drawable until the checked icon URL loads, and also when the
        // URL fails to load.
        Glide.with(context).load(data.icon.checkUrl("https://img.cdn.example"))
            .placeholder(R.drawable.icon_mine_default_head)
            .into(ivImage)
        childBook.onClick {

                // The analytics label depends only on whether data.type is the string "1".
                ScDataAPIUtil.setViewProperties(
                    childBook,
                    if ("1" == data.type) "12306通道预订" else "示例代购通道预订"
                )

            //获取当前item位置
            val mAdapter = getAdapter()
            // findParentNode gives the index of this child's parent in the flat data list. The
            // fallback 0 applies only when the provider has no adapter.
            val position = mAdapter?.findParentNode(data) ?: 0
            // The cast assumes the node at that index is a SeatDetail, which is what
            // SeatNodeAdapter places above its children.
            val mAdapterPosition = mAdapter?.data?.get(position) as SeatDetail
            //父级
            viewModel.seatData.value = SeatBean(data,mAdapterPosition)
        }
    }
}
