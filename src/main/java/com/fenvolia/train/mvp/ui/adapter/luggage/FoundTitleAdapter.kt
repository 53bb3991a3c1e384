/*
 * Binds one row of a numbered step indicator, where each FoundTitleBean supplies the row's caption
 * and a type that picks how its step marker is drawn. Types 0 and 1 show the 1-based position in a
 * colored circle, and type 2 shows a check mark instead. The connector image is hidden on the last
 * row. Each visible property is set in both branches of every choice, because rows are recycled
 * and would otherwise keep the previous row's look.
 */
package com.fenvolia.train.mvp.ui.adapter.luggage

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.luggage.FoundTitleBean
import com.fenvolia.traintravel.R

class FoundTitleAdapter(private val datas: ArrayList<FoundTitleBean>):
    BaseQuickAdapter<FoundTitleBean, BaseViewHolder>(R.layout.item_found_title, datas) {

    override fun convert(holder: BaseViewHolder, item: FoundTitleBean) {
        holder.setText(R.id.tv_found_title_msg,item.text)
        //最后一个 将竖线去掉
        if(holder.adapterPosition == datas.size - 1){
            holder.setVisible(R.id.iv_found_title,false)
        }else{
            holder.setVisible(R.id.iv_found_title,true)
        }

        when(item.type){
            0->{
                //未完成的
                holder.setText(R.id.tv_found_title_state,"${holder.adapterPosition + 1}")
                holder.setTextColor(R.id.tv_found_title_state,ColorUtils.getColor(R.color.white))
                holder.setBackgroundResource(R.id.tv_found_title_state,R.drawable.circle_full_blue_007aff)
                holder.setTextColor(R.id.tv_found_title_msg,Color.parseColor("#007AFF"))
            }
            1->{
                //未完成的
                holder.setText(R.id.tv_found_title_state, "${holder.adapterPosition + 1}")
                holder.setTextColor(R.id.tv_found_title_state,Color.parseColor("#C5CAD4"))
                holder.setBackgroundResource(R.id.tv_found_title_state, R.drawable.circle_full_gray)
                holder.setTextColor(R.id.tv_found_title_msg,Color.parseColor("#803c3c3c"))
            }
            2->{
                val chackmark = ResourceUtils.getDrawable(R.drawable.check_mark)
                // setCompoundDrawables draws nothing without bounds, so the drawable is first
                // sized to its own minimum width and height.
                chackmark.setBounds(0, 0, chackmark.minimumWidth, chackmark.minimumHeight)
                //完成
                holder.setText(R.id.tv_found_title_state,"")
                holder.getView<TextView>(R.id.tv_found_title_state).setCompoundDrawables(chackmark,null, null, null)
                // Resource 0 removes the circle background so only the check mark shows.
                holder.setBackgroundResource(R.id.tv_found_title_state,0)
                holder.setTextColor(R.id.tv_found_title_msg, Color.parseColor("#803c3c3c"))
            }
        }

    }
}
