/*
 * Fills a BaseQuickAdapter list for a dialog. Each string in the given list becomes one
 * item_stratified_dialog row, shown as-is in tv_stratified_item_str.
 */
package com.fenvolia.train.commonres.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.R
import java.util.ArrayList

class StratifiedDialogAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_stratified_dialog, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_stratified_item_str, item)
    }
}
