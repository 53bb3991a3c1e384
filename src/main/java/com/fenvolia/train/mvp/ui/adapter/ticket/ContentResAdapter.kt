/*
 * Binds each ContentRes into item_ticket_service_child by putting its contentName into tv_text. A
 * null name shows as an empty string, so a recycled row does not keep its old text.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.ContentRes
import com.fenvolia.traintravel.R

class ContentResAdapter(list: MutableList<ContentRes>) :
    BaseQuickAdapter<ContentRes, BaseViewHolder>(R.layout.item_ticket_service_child, list) {
    override fun convert(holder: BaseViewHolder, item: ContentRes) {
        holder.setText(R.id.tv_text, item.contentName?:"")
    }

}
