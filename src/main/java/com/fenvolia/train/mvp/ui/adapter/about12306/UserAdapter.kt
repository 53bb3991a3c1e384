/*
 * Binds passengers to rows that show only the name, with selection kept by a SelectionTracker
 * keyed on the passenger objects. Each row's activated state mirrors whether its passenger is
 * selected, which lets the layout style checked rows. A tap selects a passenger only while the
 * selection is empty. Rows stay unbound until selectionTracker is assigned, because
 * onBindViewHolder checks it first.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.mvp.ui.adapter.selection.UserInfoDetails
import com.fenvolia.traintravel.R

class UserAdapter(list: List<TrainPassengerResponse>
    ) : RecyclerView.Adapter<UserAdapter.ItemViewHolder>() {

    /**
     * The list is a replaceable var; item count, ids and lookups read whatever list is current at
     * each call.
     */
    var list: List<TrainPassengerResponse> = list
    var selectionTracker: SelectionTracker<TrainPassengerResponse>? = null

    override fun getItemCount(): Int = list.size

    /**
     * The id is the passenger's hash code widened to Long, so passengers with equal hash codes
     * share an id.
     */
    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()


    fun getPassengerAt(position: Int): TrainPassengerResponse {
        return list[position]
    }

    /**
     * Gives the first entry equal to the passenger, or -1 when none matches.
     */
    fun indexOfPassenger(robSeatBean: TrainPassengerResponse): Int {
        return list.indexOf(robSeatBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_name12306, parent, false)
        return ItemViewHolder(view)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: TrainPassengerResponse = list[position]
        selectionTracker?.let {
            holder.bind(item, it.isSelected(item))
        }
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView = itemView.findViewById<TextView>(R.id.cbName)


        fun bind(item: TrainPassengerResponse?, isActive: Boolean) {
            if(item!=null){
                itemView.setOnClickListener {
                    if(selectionTracker?.selection?.size()==0){
                        // Selects only this one passenger, which is passed as a single-item list.
                        selectionTracker?.setItemsSelected(listOf(item),true)
                    }
                }
                nameView.text = item.passengerName
                // The activated flag carries the selection state to the view, so the checked look
                // comes from the layout's state styling.
                nameView.isActivated = isActive
            }

        }

        //生成Details
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<TrainPassengerResponse>? =
            if (adapterPosition == RecyclerView.NO_POSITION) null
            else UserInfoDetails(adapterPosition, list[adapterPosition])

    }

}
