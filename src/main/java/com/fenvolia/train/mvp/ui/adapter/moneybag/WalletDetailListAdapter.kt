/*
 * Fills wallet flow rows with the amount and the creation time. It also splits each entry's source
 * on "-" to get the name and info texts.
 */
package com.fenvolia.train.mvp.ui.adapter.moneybag

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.moneybag.WalletFlow
import com.fenvolia.traintravel.R

/**
 * 钱包明细列表适配器
 */
class WalletDetailListAdapter(data: java.util.ArrayList<WalletFlow>):BaseQuickAdapter<WalletFlow, BaseViewHolder>(R.layout.item_money_bag,data) {
    override fun convert(holder: BaseViewHolder, item: WalletFlow) {
        val source = item.source
        // For "a-b-c-d" the name is "c" and the info is "d". "a-b-c" has only three parts, so both
        // fields are blanked even though index 2 exists.
        val split = source.split("-")
         if (split.isNotEmpty() && split.size>3){
             holder.setText(R.id.tv_name,split[2])
         }else{
             holder.setText(R.id.tv_name,"")
         }

        // Every amount is shown with a leading "+ " and the 元 suffix, whatever its value.
        holder.setText(R.id.tv_money_num,"+ ${item.amount}元")
        holder.setText(R.id.tv_date,item.createTime)
        // This check accepts the same sizes as the name check above: four parts or more.
        if (split.isNotEmpty() && split.size>=4){
            holder.setText(R.id.tv_info, split[3])
        }else{
            holder.setText(R.id.tv_info, "")
        }
    }
}
