/*
 * Lists recommended trains as selectable cards whose selection state lives in a SelectionTracker
 * keyed by TrainItem objects. setSelectionTracker has to run before binding, since
 * onBindViewHolder skips rows while the tracker is null. Each bind copies the train's times,
 * stations, duration and number into the row. It also sets the status label and the day-offset
 * badge, then swaps the checkbox icon and card background by selected state. Taps go only to
 * itemClickListener, and the adapter does not change the selection itself.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.invisible
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.traintravel.R

class RobCommendTrainAdapter(
    private var trainItems: List<TrainItem>,
    private val itemClickListener: ((TrainItem) -> Unit)?
) :
    RecyclerView.Adapter<RobCommendTrainAdapter.ItemViewHolder>() {
    private var selectionTracker: SelectionTracker<TrainItem>? = null

    override fun getItemCount(): Int = trainItems.size
    override fun getItemId(position: Int): Long {
        // The hashCode becomes the item id, so two equal TrainItems share one id.
        return trainItems[position].hashCode().toLong()
    }

    fun getTrainItem(position: Int) = trainItems[position]
    /**
     * Keys are looked up by equals, and a key no longer in the list gives -1.
     */
    fun indexOfTrainItem(trainItem: TrainItem) = trainItems.indexOf(trainItem)
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = trainItems[position]
        // With no tracker attached the holder is left unbound.
        selectionTracker?.let {
            holder.bind(item, it.isSelected(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rob_commend_train_sel, parent, false
            )
        )

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var iconView: ImageView? = itemView.findViewById(R.id.iv_rob_train_sel_icon)
        private var fromTimeView: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_start_time)
        private var fromStationView: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_start_station)
        private var allTimeView: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_all_time)
        private var trainNoView: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_train_no)
        private var toTimeView: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_end_time)
        private var toStationView: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_end_station)
        private var containerLayout: ConstraintLayout? = itemView.findViewById(R.id.cl_rob_commend_item)
        private var statusLabelView: TextView? = itemView.findViewById(R.id.tv_item_recommend_status_label)
        private var arriveView: TextView? = itemView.findViewById(R.id.tv_rob_train_sel_arrive)

        fun bind(
            robSeatBean: TrainItem?,
            selected: Boolean
        ) {
            // A null item skips all text, label and listener updates but still gets the selected
            // or unselected styling below.
            robSeatBean?.let {
                fromTimeView?.text = it.fromTime
                fromStationView?.text = it.fromStation
                allTimeView?.text = it.usedMinutesInfo
                trainNoView?.text = it.trainNo
                toTimeView?.text = it.toTime
                toStationView?.text = it.toStation
                // Only types 1 and 2 call visible() on the label, and any other type calls
                // invisible() on it, while its text is still set just after.
                when (it.type) {
                    1 -> {
                        statusLabelView?.visible()
                    }
                    2 -> {
                        statusLabelView?.visible()

                    }
                    else -> {
                        statusLabelView?.invisible()
                    }
                }
                statusLabelView?.text(it.typeDesc ?: "")
                // arriveDay is the badge's number: 1 calls visible() and shows "1", while 0 or a
                // negative value calls gone(), though the text is written either way.
                if (it.arriveDay > 0) {
                    arriveView?.visible()
                } else {
                    arriveView?.gone()
                }
                arriveView?.text(it.arriveDay.toString())
                // The listener captures this item, so each rebind of a recycled holder replaces it
                // with one for the new train.
                itemView.setOnClickListener { view ->
                    itemClickListener?.invoke(it)

                }
            }
            // Selection styling uses the same icons and backgrounds as
            // RobCommendSeatSelectAdapter.
            if (selected) {
                iconView?.setImageResource(R.drawable.rob_cb_selected)
                containerLayout?.setBackgroundResource(R.drawable.shape_bg_radio8_border_blue)

            } else {
                iconView?.setImageResource(R.drawable.rob_cb_un_selected)
                containerLayout?.setBackgroundResource(R.drawable.shape_bg_radio8_gray_f5f8fc)

            }

        }

        // Unlike the seat adapters, this never returns null. Without an adapter position it
        // returns details whose position is NO_POSITION and whose key is null, so
        // CommendTrainItemLookup passes a non-null result with no key to the selection library.
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<TrainItem> =
            if (adapterPosition == RecyclerView.NO_POSITION) {
                object : ItemDetailsLookup.ItemDetails<TrainItem>() {
                    override fun getPosition(): Int = RecyclerView.NO_POSITION
                    override fun getSelectionKey(): TrainItem? = null
                }
            } else {
                TrainItemDetails(adapterPosition, trainItems[adapterPosition])
            }
    }

    /**
     * Hook up SelectionTracker to this adapter.
     */
    fun setSelectionTracker(selectionTracker: SelectionTracker<TrainItem>?) {
        this.selectionTracker = selectionTracker
    }
}
