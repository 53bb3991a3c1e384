/*
 * Feeds a passenger list into a RecyclerView that uses the androidx selection library; each row
 * shows a name and is activated when its passenger is selected. mSelectionTracker must be assigned
 * after the tracker is built. UserInfoKeyProvider maps positions and keys through getItem and
 * indexOfItem, and UserInfoLookup asks a row's holder for its UserInfoDetails. Tapping a row
 * selects its passenger only while the selection is empty.
 */
package com.fenvolia.train.loign12306.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.login12306.R

class UserAdapter(var list: List<TrainPassengerResponse>) : RecyclerView.Adapter<UserAdapter.ItemViewHolder>() {

    var mSelectionTracker: SelectionTracker<TrainPassengerResponse>? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val robSeatBean = list[position]
        // Without a tracker the holder is not bound at all, so the row stays as it was inflated.
        mSelectionTracker?.let {
            holder.bind(robSeatBean, it.isSelected(robSeatBean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val root: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_name12306, parent, false)
        return ItemViewHolder(root)
    }

    fun getItem(position: Int): TrainPassengerResponse {
        return list[position]
    }

    /**
     * Matches by the passenger's equals; returns -1 when the passenger is absent, which the key
     * provider passes on as its position.
     */
    fun indexOfItem(robSeatBean: TrainPassengerResponse): Int {
        return list.indexOf(robSeatBean)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The ID comes from hashCode, so equal passengers share an ID and different ones can collide.
     */
    override fun getItemId(position: Int): Long {
        return list[position].hashCode().toLong()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView  = itemView.findViewById(R.id.cbName)
        fun bind(item: TrainPassengerResponse?, isActivated: Boolean) {
            if (item != null) {
                itemView.onClick {
                    // Only select by click while nothing is selected yet
                    mSelectionTracker?.let {
                        if (it.selection?.size() != 0) return@onClick
                        it.setItemsSelected(listOf(item), true)
                    }
                }
                nameView.text = item.passengerName
                nameView.isActivated = isActivated
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<TrainPassengerResponse>? {
            // absoluteAdapterPosition is -1 for a holder with no position: no item then.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return null
            return UserInfoDetails(absoluteAdapterPosition, list[absoluteAdapterPosition])
        }
    }

}
