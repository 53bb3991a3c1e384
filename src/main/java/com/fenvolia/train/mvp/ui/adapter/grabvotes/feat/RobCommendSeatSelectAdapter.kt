/*
 * Shows recommended seats as selectable cards, paired with a SelectionTracker keyed by the
 * SeatBean objects themselves. The tracker must be attached through setSelectionTracker before
 * rows are drawn, because binding reads each row's selected state from it. A row tap only forwards
 * the bean to itemClickListener, and the adapter never changes the selection itself.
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
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.traintravel.R

/**
 * robSeatBeans is a public var read on every call, so whoever replaces or edits it has to notify
 * the adapter to keep counts and positions in step.
 */
class RobCommendSeatSelectAdapter(
    var robSeatBeans: ArrayList<SeatBean>,
    private val itemClickListener: ((SeatBean) -> Unit)?
) :
    RecyclerView.Adapter<RobCommendSeatSelectAdapter.ItemViewHolder>() {
    private var selectionTracker: SelectionTracker<SeatBean>? = null

    override fun getItemCount(): Int = robSeatBeans.size
    override fun getItemId(position: Int): Long {
        // The id is the bean's hashCode widened to Long, so equal beans yield equal ids.
        return robSeatBeans[position].hashCode().toLong()
    }

    fun getSeatBean(position: Int) = robSeatBeans[position]
    /**
     * indexOf matches by equals, so the first equal bean wins and an absent one gives -1.
     */
    fun indexOfSeatBean(robSeatBean: SeatBean) = robSeatBeans.indexOf(robSeatBean)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val seatBean = robSeatBeans[position]
        // Without a tracker the holder is not bound at all and keeps whatever the view last
        // showed.
        selectionTracker?.let {
            holder.bind(seatBean, it.isSelected(seatBean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rob_commend_seat_sel, parent, false
            )
        )

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView? = itemView.findViewById(R.id.iv_item_seat_icon)
        private val seatText = itemView.findViewById<TextView>(R.id.tv_item_seat_seat)
        private val containerLayout: ConstraintLayout? = itemView.findViewById(R.id.cl_commend_seat)

        fun bind(
            robSeatBean: SeatBean?,
            selected: Boolean
        ) {
            robSeatBean?.let {
                seatText.text = it.seatName
                itemView.setOnClickListener { view ->
                    itemClickListener?.invoke(it)

                }
            }
            if (selected) {
                iconView?.setImageResource(R.drawable.rob_cb_selected)
                containerLayout?.setBackgroundResource(R.drawable.shape_bg_radio8_border_blue)

            } else {
                iconView?.setImageResource(R.drawable.rob_cb_un_selected)
                containerLayout?.setBackgroundResource(R.drawable.shape_bg_radio8_gray_f5f8fc)

            }

        }

        // A holder with no adapter position yields null, so the lookup reports no item under the
        // touch.
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<SeatBean>? =
            if (adapterPosition == RecyclerView.NO_POSITION) null
            else SeatDetails(adapterPosition, robSeatBeans[adapterPosition])
    }

    /**
     * Hook up SelectionTracker to this adapter.
     */
    fun setSelectionTracker(selectionTracker: SelectionTracker<SeatBean>?) {
        this.selectionTracker = selectionTracker
    }
}
