/*
 * Lists recommended trains in a RecyclerView, with the check state supplied by a SelectionTracker
 * that is attached from outside and keyed by the TrainItem objects. Binding passes each item and
 * its isSelected result to the holder. The holder fills in times, stations, duration, train
 * number, an arrival-day offset and a type label, then applies the checked or unchecked icon and
 * background. getTrainItemAt, indexOfTrainItem and getItemDetails map between adapter positions
 * and TrainItem keys for the selection library.
 */
package com.fenvolia.train.rob.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.selection.train.TrainItemDetails
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class RobCommendTrainAdapter(
    private var trainItems: List<TrainItem>,
    private val itemClick: ((trainItem: TrainItem) -> Unit)? = null
) : RecyclerView.Adapter<RobCommendTrainAdapter.ItemViewHolder>() {

    /**
     * Needs to be set before binding; until then, bound rows stay unfilled.
     */
    var mSelectionTracker: SelectionTracker<TrainItem>? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = trainItems[position]
        // Items are only bound once a selection tracker is attached
        mSelectionTracker?.let {
            holder.bind(item, it.isSelected(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rob_commend_train_sel, parent, false)
        return ItemViewHolder(view)
    }

    fun getTrainItemAt(position: Int): TrainItem {
        return trainItems[position]
    }

    /**
     * Uses equals and returns the first matching index, or -1 when the item is absent.
     */
    fun indexOfTrainItem(trainItem: TrainItem): Int {
        return trainItems.indexOf(trainItem)
    }

    override fun getItemCount() = trainItems.size
    /**
     * Item ids are the TrainItem hashCode, so items with equal hashes get the same id.
     */
    override fun getItemId(position: Int): Long = trainItems[position].hashCode().toLong()
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var icon: ImageView? = itemView.findViewById(R.id.iv_rob_train_sel_icon)
        private var startTime: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_start_time)
        private var startStation: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_start_station)
        private var allTime: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_all_time)
        private var trainNo: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_train_no)
        private var endTime: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_end_time)
        private var endStation: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_end_station)
        private var container: ConstraintLayout? = itemView.findViewById(R.id.cl_rob_commend_item)
        private var moreTime: TextView? = itemView.findViewById(R.id.tv_rob_train_more_time)
        private var startLabel: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_start_label)

        // With a null item only the selection styling is applied; all text and click setup is
        // skipped.
        fun bind(item: TrainItem?, isActivated: Boolean) {
            item?.run {
                startTime?.text = toStrings(fromTime)
                startStation?.text(lastIndexContains(fromStation))
                allTime?.text = toStrings(usedMinutesInfo)
                // The qualifier targets the holder's TextView, because inside run the bare name
                // would resolve to the TrainItem's own trainNo.
                this@ItemViewHolder.trainNo?.text = toStrings(trainNo)
                endTime?.text = toStrings(toTime)
                endStation?.text(lastIndexContains(toStation))
                moreTime?.text("+" + arriveDay)
                // A null arriveDay counts as 0 and hides the offset, while arriveDay 1 shows "+1".
                if ((arriveDay ?: 0) > 0) {
                    moreTime?.visible()
                } else {
                    moreTime?.gone()
                }
                // Registered again on each bind, so a recycled holder hands the click callback its
                // current item.
                itemView.onClick {
                    itemClick?.invoke(this)
                }
                // Types 1 and 2 show the label. Any other type makes it invisible, which, unlike
                // gone, keeps its space in the layout.
                when (type) {
                    1, 2 ->  startLabel?.visible()
                    else ->  startLabel?.invisible()
                }
                // The label text is set for every type, and is an empty string when typeDesc is
                // null.
                startLabel?.text(typeDesc?:"")
            }
            if (isActivated) {
                icon?.setImageResource(R.drawable.home_cb_checked)
                container?.setBackgroundResource(R.drawable.rob_shape_commend_sel)
            } else {
                icon?.setImageResource(R.drawable.rob_icon_un_selected)
                container?.setBackgroundResource(R.drawable.rob_shape_commend_un_sel)
            }
        }

        // Pairs the holder's absolute adapter position with the item at that position.
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<TrainItem> =
            TrainItemDetails(absoluteAdapterPosition, trainItems[absoluteAdapterPosition])

    }

}
