/*
 * Fills one text view per string for the nested number list inside a LostArticleInfoAdapter row.
 */
package com.fenvolia.train.mvp.ui.adapter.luggage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R

class LostArticleInfoChildAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_lost_article_info_number,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item_child_lost_article_number, item)
    }
}
