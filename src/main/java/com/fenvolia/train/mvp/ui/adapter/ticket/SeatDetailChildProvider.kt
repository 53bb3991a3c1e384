/*
 * Binds a seat-detail child row in a node list and reports taps on its book view together with the
 * parent SeatDetail. convert fills the title, description and icon from the SeatDetailChild. The
 * click handler finds the parent through the owning adapter only when the tap happens, so
 * onChildClick has to be set before the user taps.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.SeatDetailChild
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.ext.checkUrl
import com.fenvolia.train.app.widget.ext.contentDescription
import com.fenvolia.traintravel.R

class SeatDetailChildProvider : BaseNodeProvider() {
    var onChildClick: ((SeatDetailChild, SeatDetail) -> Unit)? = null
    override val layoutId: Int
        get() = R.layout.item_seat_child
    /**
     * Type 1 matches what SeatNodeAdapter.getItemType returns for SeatDetailChild nodes, which is
     * how those rows reach this provider.
     */
    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
       val node = data as SeatDetailChild
       val bg = helper.getView<View>(R.id.child_bg)
       val childBook = helper.getView<TextView>(R.id.child_book)
       // An empty or null title hides the whole child_bg block, and the title text and
       // accessibility description are set only when a title exists.
       if (!TextUtils.isEmpty(node.title)) {
           helper.setText(R.id.tv_title, node.title)
           childBook.contentDescription(node.title ?: "")
           bg.isVisible = true
       }else{
           bg.isVisible = false
       }
       // An empty description is written as "" so a recycled holder does not keep the previous
       // row's text.
       if (!TextUtils.isEmpty(node.desc)) {
           helper.setText(R.id.tv_content, node.desc)
       }else{
           helper.setText(R.id.tv_content, "")
       }
       val ivImage = helper.getView<ImageView>(R.id.iv_image)
       Glide.with(context).load(checkUrl(node.icon))
           .placeholder(R.drawable.icon_mine_default_head)
           .into(ivImage)

       childBook.setSafeOnClick {
           // The parent node holds the seat detail this child belongs to
           val position = getAdapter()?.findParentNode(node) ?: 0
           val seatDetail = getAdapter()?.data?.get(position) as SeatDetail
           onChildClick?.invoke(node, seatDetail)
       }
    }
}
