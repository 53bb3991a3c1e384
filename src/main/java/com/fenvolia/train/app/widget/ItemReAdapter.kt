/*
 * Binds each ItemRe in the list to one item_ticket_refund_desc row, showing its name and its
 * amount as text with two decimal places.
 */
package com.fenvolia.train.app.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.ItemRe
import com.fenvolia.traintravel.R
import java.math.BigDecimal

class ItemReAdapter(arrayList: ArrayList<ItemRe>) : BaseQuickAdapter<ItemRe, BaseViewHolder>(R.layout.item_ticket_refund_desc, arrayList) {
    override fun convert(holder: BaseViewHolder, item: ItemRe) {
        holder.setText(R.id.tv_train_ticket, item.name)
        // A null amount falls back to zero, so it prints as 0.00.
        holder.setText(R.id.tv_ticket_price, (item.amount ?: BigDecimal.ZERO).setScale(2).toString())
    }

}
