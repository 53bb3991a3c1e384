/*
 * Shows a lost item's properties, one row each. Types 1 and 2 appear as a label with a text value,
 * and type 3 appears as a label with a nested horizontal list of strings bound by
 * LostArticleInfoChildAdapter.
 */
package com.fenvolia.train.mvp.ui.adapter.luggage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.Property
import com.fenvolia.traintravel.R

class LostArticleInfoAdapter(list: ArrayList<Property>) :
    BaseQuickAdapter<Property, BaseViewHolder>(
        R.layout.item_lost_article_info,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: Property) {
        val propType = item.propType.toInt()
        // Other types change nothing, so a recycled row keeps its previous content.
        when (propType) {
            1,2->{
                holder.setGone(R.id.group_item_lost_article_content,false)
                holder.setGone(R.id.cl_item_lost_article,true)
                holder.setText(R.id.tv_item_lost_article_label, item.propName)
                holder.setText(R.id.tv_item_lost_article_value, item.propValue.toString())
            }
            3->{
                holder.setGone(R.id.group_item_lost_article_content,true)
                holder.setGone(R.id.cl_item_lost_article,false)
                holder.setText(R.id.tv_item_lost_article_number,item.propName)
                val rvNumberList = holder.getView<RecyclerView>(R.id.rv_item_lost_article_number)
                // Orientation 0 is horizontal and the true flag reverses the layout, so items
                // start from the end side. A new layout manager and a new adapter are built on
                // every bind.
                rvNumberList.layoutManager = LinearLayoutManager(
                    holder.itemView.context,
                    0,
                    true
                )
                // Type 3 requires propValue to be an ArrayList of strings; any other value makes
                // this cast throw.
                val numberList = item.propValue as ArrayList<String>
                val numberAdapter = LostArticleInfoChildAdapter(numberList)
                rvNumberList.adapter = numberAdapter
            }
        }
    }
}
