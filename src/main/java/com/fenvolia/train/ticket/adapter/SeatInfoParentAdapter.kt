/*
 * Binds one seat cell inside a seat group. A cell without an unselected icon shows its location as
 * text. A cell with one shows an image instead, and isSelected picks between the selected and
 * unselected icons.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.ticket.bean.TrainChooseSeatItem
import com.fenvolia.train.ticket.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class SeatInfoParentAdapter(data: ArrayList<TrainChooseSeatItem>) :
    BaseQuickAdapter<TrainChooseSeatItem, BaseViewHolder>(R.layout.ticket_item_seat_choose_list_sub,data){

    override fun convert(holder: BaseViewHolder, item: TrainChooseSeatItem) {
        val name = holder.getView<TextView>(R.id.tv_name)
        val selectIcon = holder.getView<ImageView>(R.id.iv_name)
        // resIdUnSelected alone decides between text mode and icon mode. resIdSelected is never
        // checked for this choice.
        if(item.resIdUnSelected == null){
            name.visible()
            selectIcon.gone()
            name.text = item.location
        }else{
            name.gone()
            selectIcon.visible()
            // The unselected icon is set first, so a selected cell with a null resIdSelected still
            // shows the unselected icon and not a stale one.
            item.resIdUnSelected?.let { selectIcon.setImageResource(it) }
            if(item.isSelected){//选中的时候
                item.resIdSelected?.let { selectIcon.setImageResource(it) }
            }else{
                item.resIdUnSelected?.let { selectIcon.setImageResource(it) }
            }
        }
    }
}
