/*
 * Shows recommended seats in a RecyclerView whose checked state comes from a SelectionTracker that
 * is attached from outside and keyed by the RobSeatBean objects themselves. onBindViewHolder asks
 * the tracker whether each bean is selected and passes the answer to the holder. The holder fills
 * in the seat name, wires the click callback and switches the check icon and background.
 * getSeatBeanAt, indexOfSeatBean and the holder's getItemDetails translate between adapter
 * positions and bean keys for the selection library.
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
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.selection.seat.SeatDetails

class RobCommendSeatSelectAdapter(
    var robSeatBeans: ArrayList<RobSeatBean>,
    private val itemClick: ((robSeatBean: RobSeatBean) -> Unit)? = null
) : RecyclerView.Adapter<RobCommendSeatSelectAdapter.ItemViewHolder>() {

    /**
     * Must be assigned before rows bind; while it is null, onBindViewHolder leaves holders
     * unfilled.
     */
    var mSelectionTracker: SelectionTracker<RobSeatBean>? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = robSeatBeans[position]
        // Items are only bound once a selection tracker is attached
        mSelectionTracker?.let {
            holder.bind(item, it.isSelected(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rob_commend_seat_sel, parent, false)
        return ItemViewHolder(view)
    }

    fun getSeatBeanAt(position: Int): RobSeatBean {
        return robSeatBeans[position]
    }

    /**
     * Matches by equals and returns the first match, or -1 when the bean is not in robSeatBeans.
     */
    fun indexOfSeatBean(robSeatBean: RobSeatBean): Int {
        return robSeatBeans.indexOf(robSeatBean)
    }

    override fun getItemCount() = robSeatBeans.size
    /**
     * Ids come from the bean's hashCode, so beans with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long = robSeatBeans[position].hashCode().toLong()
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       private val icon = itemView.findViewById<ImageView>(R.id.iv_item_seat_icon)
       private val seatText = itemView.findViewById<TextView>(R.id.tv_item_seat_seat)
       private val container = itemView.findViewById<ConstraintLayout>(R.id.cl_commend_seat)

        // A null item skips the text and click setup but still applies the selected or unselected
        // styling.
        fun bind(item: RobSeatBean?, isActivated: Boolean) {
            item?.run {
                seatText.text = seatName
                // The listener is replaced on every bind, so a recycled holder reports the bean it
                // currently shows rather than an earlier one.
                itemView.onClick {
                    itemClick?.invoke(this)
                }
            }
            if (isActivated) {
                icon?.setImageResource(R.drawable.home_cb_checked)
                container?.setBackgroundResource(R.drawable.rob_shape_commend_sel)
            } else {
                icon?.setImageResource(R.drawable.rob_icon_un_selected)
                container?.setBackgroundResource(R.drawable.rob_shape_commend_un_sel)
            }

        }

        // Null while the holder has no adapter position (NO_POSITION, -1), so the touch counts as
        // outside every item.
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<RobSeatBean>? =
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) null
            else SeatDetails(absoluteAdapterPosition, robSeatBeans[absoluteAdapterPosition])

    }
}
