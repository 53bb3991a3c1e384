/*
 * Draws one seat cell. An item without an unselected image shows its location as text. Other items
 * show an image that switches between resIdSelected and resIdUnSelected according to isSelected.
 */
package com.fenvolia.train.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItem
import com.fenvolia.traintravel.R
import java.util.ArrayList

/**
 *  @des 二级，选座
 */
class SeatInfoParentAdapter(data:ArrayList<TrainChooseSeatItem>):BaseQuickAdapter<TrainChooseSeatItem, BaseViewHolder>(R.layout.item_seat_choose_list_sub,data){
    override fun convert(holder: BaseViewHolder, item: TrainChooseSeatItem) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivName = holder.getView<ImageView>(R.id.iv_name)
        // Both views' visibility is set on every bind because holders are recycled between text
        // cells and image cells.
        if(item.resIdUnSelected == null){
            tvName.visibility = View.VISIBLE
            ivName.visibility = View.GONE
            tvName.text = item.location
        }else{
            tvName.visibility = View.GONE
            ivName.visibility = View.VISIBLE
            // The unselected image is set first, so a selected item with no resIdSelected still
            // shows its unselected image and not a stale one.
            item.resIdUnSelected?.let { ivName.setImageResource(it) }
            if(item.isSelected){
                item.resIdSelected?.let { ivName.setImageResource(it) }
            }else{
                item.resIdUnSelected?.let { ivName.setImageResource(it) }
            }
        }
    }

}
