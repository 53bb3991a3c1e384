/*
 * Binds each lost-item report to a list row showing the date, state text, item name, category and
 * a train and route line. It then styles the state text and the action button by status code.
 * Codes 100 to 107 set the state color, whether the button shows and with which label. The
 * button's horizontal padding changes with its label.
 */
package com.fenvolia.train.mvp.ui.adapter.luggage

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.LostListResponse
import com.fenvolia.traintravel.R

class LostArticleListAdapter(list: ArrayList<LostListResponse>) :
    BaseQuickAdapter<LostListResponse, BaseViewHolder>(
        R.layout.item_lost_article_list,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: LostListResponse) {
        holder.setText(R.id.tv_item_lost_article_date, item.createTime)
        holder.setText(R.id.tv_item_lost_article_state, item.statusDesc)
        holder.setText(R.id.tv_item_lost_article_name, item.lostName)
        holder.setText(R.id.tv_item_lost_article_type, item.catName)
        // Without a start station only the train code shows. Otherwise train "K1" from "A" to "B"
        // gives "K1", two tabs, then "A-B". endStation is appended even when it is empty.
        if (item.startStation.isNullOrEmpty()) {
            holder.setText(R.id.tv_item_lost_article_address, item.trainCode)
        }else {
            holder.setText(R.id.tv_item_lost_article_address, item.trainCode + "\t\t" + item.startStation + "-" + item.endStation)
        }
        // status is converted to Int first. Unknown codes hit the empty else and leave a recycled
        // row's color, button and padding unchanged.
        when (item.status.toInt()) {
            100 -> {
                holder.setTextColor(R.id.tv_item_lost_article_state, Color.parseColor("#F9713A"))
                holder.setGone(R.id.tv_item_lost_article_edit,false)
                holder.setText(R.id.tv_item_lost_article_edit, context.getString(R.string.found_edit))
                // The edit label gets 28dp of horizontal padding, against 16dp for the logistics
                // labels. dp2px turns these values into pixels for the screen density.
                holder.getView<TextView>(R.id.tv_item_lost_article_edit).setPadding(SizeUtils.dp2px(28F),SizeUtils.dp2px(8F),SizeUtils.dp2px(28F),SizeUtils.dp2px(8F))
            }
            101 -> {
                // Only code 101 uses this state color among the codes that show the button.
                holder.setTextColor(R.id.tv_item_lost_article_state, Color.parseColor("#47BB99"))
                holder.setGone(R.id.tv_item_lost_article_edit,false)
                holder.setText(R.id.tv_item_lost_article_edit, context.getString(R.string.found_input_logistics_information))
                holder.getView<TextView>(R.id.tv_item_lost_article_edit).setPadding(SizeUtils.dp2px(16F),SizeUtils.dp2px(8F),SizeUtils.dp2px(16F),SizeUtils.dp2px(8F))
            }
            102 -> {
                holder.setTextColor(R.id.tv_item_lost_article_state, Color.parseColor("#F9713A"))
                // Codes 102, 103 and 106 hide the button, and of these only 106 uses its own state
                // color.
                holder.setGone(R.id.tv_item_lost_article_edit,true)
            }
            103 -> {
                holder.setTextColor(R.id.tv_item_lost_article_state, Color.parseColor("#F9713A"))
                holder.setGone(R.id.tv_item_lost_article_edit,true)
            }
            104 -> {
                holder.setTextColor(R.id.tv_item_lost_article_state, Color.parseColor("#F9713A"))
                holder.setGone(R.id.tv_item_lost_article_edit,false)
                holder.setText(R.id.tv_item_lost_article_edit, context.getString(R.string.found_see_logistics_information))
                holder.getView<TextView>(R.id.tv_item_lost_article_edit).setPadding(SizeUtils.dp2px(16F),SizeUtils.dp2px(8F),SizeUtils.dp2px(16F),SizeUtils.dp2px(8F))
            }
            // Same color, label and padding as 104.
            105 -> {
                holder.setTextColor(R.id.tv_item_lost_article_state, Color.parseColor("#F9713A"))
                holder.setGone(R.id.tv_item_lost_article_edit,false)
                holder.setText(R.id.tv_item_lost_article_edit, context.getString(R.string.found_see_logistics_information))
                holder.getView<TextView>(R.id.tv_item_lost_article_edit).setPadding(SizeUtils.dp2px(16F),SizeUtils.dp2px(8F),SizeUtils.dp2px(16F),SizeUtils.dp2px(8F))
            }
            106 -> {
                holder.setTextColor(R.id.tv_item_lost_article_state, Color.parseColor("#C5C5C5"))
                holder.setGone(R.id.tv_item_lost_article_edit,true)
            }
            // Same color, label and padding as 100.
            107 -> {
                holder.setTextColor(R.id.tv_item_lost_article_state, Color.parseColor("#F9713A"))
                holder.setGone(R.id.tv_item_lost_article_edit,false)
                holder.setText(R.id.tv_item_lost_article_edit, context.getString(R.string.found_edit))
                holder.getView<TextView>(R.id.tv_item_lost_article_edit).setPadding(SizeUtils.dp2px(28F),SizeUtils.dp2px(8F),SizeUtils.dp2px(28F),SizeUtils.dp2px(8F))
            }
            else -> {

            }

        }
    }
}
