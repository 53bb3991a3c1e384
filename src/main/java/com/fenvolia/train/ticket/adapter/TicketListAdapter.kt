/*
 * Binds each TrainItem to one row of the train list. Times, stations, train number, price and the
 * day offset go straight into text views. Then ticketState chooses what the lower part of the row
 * shows: state 1 shows either a grid of seat types or a no-seats message, and states 2 and 3 show
 * a fixed message with their own colour. Each of these branches sets the visibility of both
 * tv_type and seatRecycleView, because recycled rows keep whatever the last bind left there.
 */
package com.fenvolia.train.ticket.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getSwitchTicket
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.ext.showPriceText

class TicketListAdapter(list: ArrayList<TrainItem>) :
    BaseQuickAdapter<TrainItem, BaseViewHolder>(R.layout.ticket_item_item_train_list, list) {
    override fun convert(holder: BaseViewHolder, item: TrainItem) {
        holder.setText(R.id.tv_form_time, item.fromTime)
        holder.setText(R.id.tv_used_time, item.usedMinutesInfo)
        holder.setText(R.id.tv_to_time, item.toTime)
        holder.setText(R.id.tv_formTime, item.fromStation.lastIndexContains())
        holder.setText(R.id.tv_toStation, item.toStation.lastIndexContains())
        holder.setText(R.id.tv_train_num, item.trainNo)
        showPriceText(item.studentLowPrice, item.lowPrice, holder.getView<TextView>(R.id.tv_price))
        // An item with arriveDay 1 shows "+1". Zero or a negative value clears the text, so a
        // recycled row does not keep an old offset.
        if (item.arriveDay > 0) holder.setText(R.id.tv_arriveDay, "+" + item.arriveDay)
        else holder.setText(R.id.tv_arriveDay, "")
        when (item.ticketState) {
            1 -> {
                // only the first four seat types are shown
                val filter =
                    item.seatDetails.take(4).filter { it.seatCnt > 0 }
                // Only the first four seat types count here. If seats remain only in the fifth
                // type or later, the row still takes the no-seats branch.
                if (filter.size == 0) {//余票为0
                    // getSwitchTicket() picks a string resource or the literal text, and both
                    // cases get the same colour.
                    if (getSwitchTicket()) holder.setText(
                        R.id.tv_type,
                        StringUtils.getString(R.string.ticket_dangqiancheci)
                    )
                    else holder.setText(R.id.tv_type, "当前车次暂无余票")
                    holder.getView<TextView>(R.id.tv_type).setTextColor(ColorUtils.getColor(R.color.C49BB7B))
                    holder.getView<TextView>(R.id.tv_type).visibility = View.VISIBLE
                    holder.getView<RecyclerView>(R.id.seatRecycleView).visibility = View.GONE
                } else {//余票大于0
                    // A new adapter and layout manager are built on every bind. The four grid
                    // columns match take(4), so every shown seat type fits on one line.
                    val seatTypeAdapter = SeatTypeAdapter(arrayListOf())
                    holder.getView<RecyclerView>(R.id.seatRecycleView).init(
                        GridLayoutManager(context, 4),
                        seatTypeAdapter
                    )
                    // The grid gets the first four seat types including those with seatCnt 0,
                    // unlike the filter above, so sold-out types still appear next to available
                    // ones.
                    seatTypeAdapter.setList(
                        item.seatDetails.take(4).toMutableList())
                    holder.getView<TextView>(R.id.tv_type).visibility = View.GONE
                    holder.getView<RecyclerView>(R.id.seatRecycleView).visibility =
                        View.VISIBLE
                }
            }

            2 -> {
                // State 2 shows its message in its own colour and hides the seat grid.
                holder.setText(R.id.tv_type, StringUtils.getString(R.string.ticket_dangqiantingshou))
                holder.getView<TextView>(R.id.tv_type).visibility = View.VISIBLE
                holder.getView<RecyclerView>(R.id.seatRecycleView).visibility = View.GONE
                holder.getView<TextView>(R.id.tv_type).setTextColor(ColorUtils.getColor(R.color.EF3434))
            }

            3 -> {
                // State 3 uses the same colour as the no-seats message of state 1.
                holder.setText(R.id.tv_type, StringUtils.getString(R.string.ticket_danqianliqiang))
                holder.getView<TextView>(R.id.tv_type).setTextColor(ColorUtils.getColor(R.color.C49BB7B))
                holder.getView<TextView>(R.id.tv_type).visibility = View.VISIBLE
                holder.getView<RecyclerView>(R.id.seatRecycleView).visibility = View.GONE
            }
        }
    }
}
