/*
 * Turns a touch event into the selection details of the train-list row under the finger, or null
 * when the touch hits no child view. The child's view holder supplies the details.
 */
package com.fenvolia.train.rob.selection.train

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.adapter.RobTrainListAdapter

/**
 * 查找某一个触摸事件的信息
 * @property recyclerView RecyclerView
 */
class TrainItemLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<TrainItem>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<TrainItem>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            // There is no try here, so any child under the touch must be a
            // RobTrainListAdapter.ItemViewHolder or the cast throws.
            val holder = recyclerView.getChildViewHolder(view) as RobTrainListAdapter.ItemViewHolder
            return holder.getItemDetails()
        }
        return null
    }
}
