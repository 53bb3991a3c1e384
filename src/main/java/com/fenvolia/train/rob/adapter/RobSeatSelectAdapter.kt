/*
 * Shows a list of seat options with prices and lets a SelectionTracker keyed by RobSeatBean mark
 * the chosen seat. The tracker is assigned from outside after construction, and rows are not bound
 * until it is set. A row click selects its seat only while the selection is empty and then reports
 * the seat through itemClick. getSeatAt, indexOfSeat, getItemDetails and getItemId give selection
 * code the positions, beans and ids it needs.
 */
package com.fenvolia.train.rob.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.selection.seat.SeatDetails

class RobSeatSelectAdapter constructor(
    private val robSeatBeans: ArrayList<RobSeatBean>,
    private val itemClick: ((RobSeatBean) -> Unit)? = null
) : RecyclerView.Adapter<RobSeatSelectAdapter.ItemViewHolder>() {
    /*选择Tracker*/
    var mSelectionTracker: SelectionTracker<RobSeatBean>? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val robSeatBean = robSeatBeans[position]
        // Binding waits for the tracker because the checked icon depends on its isSelected answer.
        mSelectionTracker?.let {
            holder.bind(robSeatBean, it.isSelected(robSeatBean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rob_item_seat_sel,
                parent,
                false
            )
        )
    }

    fun getSeatAt(position: Int): RobSeatBean {
        return robSeatBeans[position]
    }

    fun indexOfSeat(robSeatBean: RobSeatBean): Int {
        // Uses equals, so a bean that is not in the list gives -1.
        return robSeatBeans.indexOf(robSeatBean)
    }

    inner class ItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        private val seatIcon: ImageView? = view.findViewById(R.id.iv_item_seat_icon)
        private val seatNameView: TextView = view.findViewById(R.id.tv_item_seat_seat)
        private val priceView: TextView = view.findViewById(R.id.tv_item_seat_price)
        private val lineView: View = view.findViewById(R.id.view_item_seat_line)

        fun bind(robSeatBean: RobSeatBean?,selected:Boolean) {
            if (robSeatBean != null) {
                seatNameView.text = robSeatBean.seatName
                priceView.text = StringUtils.getString(R.string.rmb)+robSeatBean.seatPrice.showNoZeroString()
                // The click listener is replaced on each bind and captures the bean from this
                // bind.
                itemView.onClick {
                    if (mSelectionTracker == null || mSelectionTracker?.selection == null){
                        return@onClick
                    }
                    mSelectionTracker?.let {
                        // Because a seat is selected only from an empty selection, later clicks
                        // change nothing once any seat is selected, and itemClick is not called
                        // for them.
                        if ( it.selection?.size() == 0) {
                            it.setItemsSelected(listOf(robSeatBean), true)
                            itemClick?.let {
                                it(robSeatBean)
                            }
                        }
                    }
                }
            }

            if (selected) {
                seatIcon?.setImageResource(R.drawable.home_cb_checked)
            } else {
                seatIcon?.setImageResource(R.drawable.home_cb_un_checked)
            }

            // The divider is hidden only under the final row; with three seats, position 2 hides
            // it.
            if (adapterPosition == robSeatBeans.size-1){
                lineView.visibility = View.GONE
            }else{
                lineView.visibility = View.VISIBLE
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<RobSeatBean>? {
            // Returns null for a holder no longer tied to a position, so selection code skips it.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return null
            return SeatDetails(absoluteAdapterPosition, robSeatBeans[absoluteAdapterPosition])
        }
    }

    override fun getItemCount(): Int {
        return robSeatBeans.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the bean's hashCode, so two beans with equal hashes share an id.
        return robSeatBeans[position].hashCode().toLong()
    }
}
