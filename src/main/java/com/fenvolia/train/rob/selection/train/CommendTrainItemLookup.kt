/*
 * Turns a touch event into the selection details of the recommended-train row under the finger by
 * finding the child view at the touch point and asking its view holder. It returns null when no
 * row is there or when the lookup fails, so the touch counts as outside any item.
 */
package com.fenvolia.train.rob.selection.train

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.adapter.RobCommendTrainAdapter

/**
 * 查找某一个触摸事件的信息
 * @property recyclerView RecyclerView
 */
class CommendTrainItemLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<TrainItem>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<TrainItem>? {
        return try {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
                ?: return null
            // The cast expects every child to be a RobCommendTrainAdapter.ItemViewHolder; if it
            // fails, the catch below returns null instead of throwing.
            val holder = recyclerView.getChildViewHolder(view) as RobCommendTrainAdapter.ItemViewHolder
            holder.getItemDetails()
        } catch (e: Exception) {
            null
        }
    }
}
