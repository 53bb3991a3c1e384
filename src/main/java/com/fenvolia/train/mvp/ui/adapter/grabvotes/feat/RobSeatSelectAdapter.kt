/*
 * Lists seats with price and a checkbox, driven by a SelectionTracker keyed by SeatBean. Rows are
 * drawn only after setSelectionTracker supplies the tracker, and getSelectionTracker hands the
 * same instance back to callers. A tap selects its seat through the tracker only when the
 * selection is empty, so after the first pick taps change nothing here.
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
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R

class RobSeatSelectAdapter(private val robSeatBeans: ArrayList<SeatBean>) : RecyclerView.Adapter<RobSeatSelectAdapter.ItemViewHolder>() {
    private var selectionTracker: SelectionTracker<SeatBean>? = null

    override fun getItemCount(): Int = robSeatBeans.size
    override fun getItemId(position: Int): Long {
        // The bean's hashCode serves as the id, so equal beans get equal ids.
        return robSeatBeans[position].hashCode().toLong()
    }

    fun getSelectionTracker() = selectionTracker
    fun getSeatBean(position: Int) = robSeatBeans[position]
    fun indexOfSeatBean(robSeatBean: SeatBean) = robSeatBeans.indexOf(robSeatBean)
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val seatBean = robSeatBeans[position]
        // No tracker means no bind, leaving the row as last drawn.
        selectionTracker?.let {
            holder.bind(seatBean, it.isSelected(seatBean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rob_item_seat_sel, parent, false))

    inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView? = itemView.findViewById(R.id.iv_item_seat_icon)
        private val seatText = itemView.findViewById<TextView>(R.id.tv_item_seat_seat)
        private val seatPrice = itemView.findViewById<TextView>(R.id.tv_item_seat_price)
        private val seatLine = itemView.findViewById<View>(R.id.view_item_seat_line)

        fun bind(
            item: SeatBean?,
            selected: Boolean) {
            item?.let {
                seatText.text = it.seatName
                // The price text is the ¥ sign followed by formatDecimalPlain() of seatPrice.
                seatPrice.text = "¥${it.seatPrice.formatDecimalPlain()}"
                itemView.setOnClickListener { view ->
                    // Only select on click while nothing is selected yet
                    if (selectionTracker?.selection?.size() == 0) {
                        // If the tracker is null, the ?. chain above yields null, which is not 0,
                        // so the tap does nothing.
                        selectionTracker?.setItemsSelected(listOf(item), true)
                    }
                }
            }
            if (selected) {
                iconView?.setImageResource(R.drawable.rob_cb_selected)
            } else {
                iconView?.setImageResource(R.drawable.rob_cb_un_selected)
            }


            // Only the last row hides its divider: with three seats, position 2 gets GONE and
            // positions 0 and 1 keep it VISIBLE.
            if (adapterPosition == robSeatBeans.size - 1) {
                seatLine.visibility = View.GONE
            } else {
                seatLine.visibility = View.VISIBLE
            }

        }

        // Returns null when the holder has no adapter position, so a lookup finds no item under
        // the touch.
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
