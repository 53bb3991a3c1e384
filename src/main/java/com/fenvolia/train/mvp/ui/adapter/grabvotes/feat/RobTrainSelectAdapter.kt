/*
 * Shows a list of train items followed by one extra footer row, and lets a SelectionTracker keyed
 * by TrainItem select one train from it. The footer is the last position: it gets view type 1 and
 * its own layout, and nothing is bound to it. Train rows are bound only after setSelectionTracker
 * has supplied a tracker, because the checkbox icon comes from the tracker's state. A click on a
 * row selects it only while nothing else is selected. TrainItemKeyProvider and TrainItemLookup
 * read items back through getItem, indexOfItem and the holder's getItemDetails.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.traintravel.R

class RobTrainSelectAdapter(trainItems: MutableList<TrainItem>): RecyclerView.Adapter<RobTrainSelectAdapter.ItemViewHolder>() {
    /**
     * Holds the constructor's list itself, not a copy, so setList also clears and refills the
     * caller's list.
     */
    private val items: MutableList<TrainItem> =trainItems
    /**
     * Stays null until setSelectionTracker is called; while it is null, onBindViewHolder binds
     * nothing.
     */
    private var selectionTracker: SelectionTracker<TrainItem>? = null

    override fun getItemCount(): Int {
        // Adds one row for the footer: with 3 items there are 4 rows, positions 0–2 are trains and
        // position 3 is the footer.
        return items.size+1
    }
    override fun getItemId(position: Int): Long {
        // Ids come from the item's hashCode, so two equal items share an id.
        return items[position].hashCode().toLong()
    }

    fun getItem(position: Int): TrainItem {
        return items[position]
    }

    override fun getItemViewType(position: Int): Int {
        // This is true only for position == items.size, the footer; with 3 items only position 3
        // gets type 1, and every other row gets the default type.
        if(position+1==items.size+1){
            return 1
        }else{
            return super.getItemViewType(position)
        }
    }

    fun getSelectionTracker(): SelectionTracker<TrainItem>? {
        return selectionTracker
    }

    fun indexOfItem(trainItem: TrainItem): Int {
        // Matches with equals and returns -1 when the item is not in the list.
        return items.indexOf(trainItem)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if(getItemViewType(position)!=1){
            val item = items[position]
            // The selected state is read once here, so the icon changes only when the row is bound
            // again.
            selectionTracker?.let { holder.bind(item, it.isSelected(item)) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val mItemViewHoder:ItemViewHolder =if(viewType==1){
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rob_item_train_sel_foot,parent,false))
        }else{
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rob_item_train_sel,parent,false))
        }
        return mItemViewHoder
    }

    fun setSelectionTracker(tracker: SelectionTracker<TrainItem>?) {
        selectionTracker = tracker
    }

    fun setList(mTrainItems: List<TrainItem>) {
        items.clear()
        items.addAll(mTrainItems)
        // Redraws every row, the footer included.
        notifyDataSetChanged()
    }

    /**
     * Inner, so bind and getItemDetails can reach the adapter's items and selectionTracker.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 日期车次等的显示
        private var iconView:ImageView? =null
        private var startTimeView: TextView? =null
        private var startStationView: TextView? =null
        private var allTimeView: TextView? =null
        private var trainNoView: TextView? =null
        private var endTimeView:TextView? =null
        private var endStationView: TextView? =null
        private var moreTimeView: TextView? =null
        init {
            // findViewById returns null for an id that is not in the inflated layout; such fields
            // stay null, and the ?. calls in bind then do nothing.
            if(itemViewType!=1){
                iconView = itemView.findViewById(R.id.iv_rob_train_sel_icon)
                startTimeView =  itemView.findViewById(R.id.tv_rob_train_sel_start_time)
                startStationView =  itemView.findViewById(R.id.tv_rob_train_sel_start_station)
                allTimeView =  itemView.findViewById(R.id.tv_rob_train_sel_all_time)
                trainNoView =  itemView.findViewById(R.id.tv_rob_train_sel_train_no)
                endTimeView = itemView.findViewById(R.id.tv_rob_train_sel_end_time)
                endStationView =  itemView.findViewById(R.id.tv_rob_train_sel_end_station)
                moreTimeView =  itemView.findViewById(R.id.tv_rob_train_sel_more_time)
            }
        }

        /**
         * A null item leaves the texts as they were and only sets the checkbox icon.
         */
        fun bind(item: TrainItem?,isSelected:Boolean) {
            item?.let {
                startTimeView?.text = it.fromTime?:""
                startStationView?.text = it.fromStation?:""
                allTimeView?.text = it.usedMinutesInfo?:""
                trainNoView?.text = it.trainNo?:""
                endTimeView?.text = it.toTime?:""
                endStationView?.text = it.toStation?:""
                when{
                    // An arriveDay of 0 hides the extra-day badge; an arriveDay of 1 shows it with
                    // the text "+1".
                    it.arriveDay < 1->{
                        moreTimeView?.let { it1 -> it1.gone() }
                    }
                    else->{
                        moreTimeView?.let { it1 -> it1.visible() }
                    }
                }
                // The text is set even when the badge is hidden.
                moreTimeView?.let { it1 -> it1.text("+${it.arriveDay}") }

                itemView.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Selects this row only when the selection is empty; a click while another
                        // train is selected changes nothing.
                        if(selectionTracker?.selection?.size()==0){
                            selectionTracker?.setItemsSelected(listOf(item),true)
                        }
                    }
                })
            }
            if (isSelected) {
                iconView?.setImageResource(R.drawable.rob_cb_selected)
            } else {
                iconView?.setImageResource(R.drawable.rob_cb_un_selected)
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<TrainItem> {
            // The key is the item at the holder's current position, matching what
            // TrainItemKeyProvider returns for it.
            // The footer row, and a holder without a position (-1), carry no key.
            if (adapterPosition !in items.indices) {
                return object : ItemDetailsLookup.ItemDetails<TrainItem>() {
                    override fun getPosition(): Int = adapterPosition
                    override fun getSelectionKey(): TrainItem? = null
                }
            }
            // TrainItemLookup calls this for the row under a touch.
            return TrainItemDetails(adapterPosition, items[adapterPosition])
        }

    }
}
