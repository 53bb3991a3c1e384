/*
 * Renders each instruction string as HTML in one text view per row.
 */
package com.fenvolia.train.rob.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.rob.R

/**
 * 抢票任务说明适配器
 */
class RobTaskInfoAdapter(list:ArrayList<String>) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.rob_item_rob_grab_info,list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        try {
            // A string whose format specifiers cannot be filled throws here; the exception is
            // swallowed and the row's text stays unchanged.
            holder.setText(R.id.tv_rob_grab_text, Html.fromHtml(String.format(item)))
        } catch (e: Exception) {

        }
    }
}
