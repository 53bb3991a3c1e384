/*
 * Shows the candidate trains for a ticket change, one row per ChangesAfterTrainNumber with dates,
 * times, stations, duration and train number, plus a nested passenger list. Clicking the timetable
 * icon reports the train to the shared TicketOrderDetailViewModel through its toTicketTimeTable
 * value, and the same view model is handed to every nested DetailPassengerAdapter.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.response.ChangesAfterTrainNumber
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.livedate.ToTicketTimeTable
import com.fenvolia.train.ticket.viewmodel.TicketOrderDetailViewModel

//展示车次adapter
class ChangeTicketAdapter(it: ArrayList<ChangesAfterTrainNumber>,model:TicketOrderDetailViewModel) :
    BaseQuickAdapter<ChangesAfterTrainNumber, BaseViewHolder>(
        R.layout.item_change_ticket,
        it
    ) {
    /**
     * Held so that click handlers and nested adapters created in convert can reach the same view
     * model.
     */
    private val viewModel:TicketOrderDetailViewModel= model
    override fun convert(holder: BaseViewHolder, item: ChangesAfterTrainNumber) {
        var tvFormDate = holder.getView<TextView>(R.id.tv_formDate_change)
        var tvStatus = holder.getView<ImageView>(R.id.tv_status_change)
        var tvFormTime = holder.getView<TextView>(R.id.tv_formTime_change)
        var tvFormStation = holder.getView<TextView>(R.id.tv_formStation_change)
        var tvUsedTime = holder.getView<TextView>(R.id.tv_usedTime_change)
        var tvToDate = holder.getView<TextView>(R.id.tv_toDate_change)
        var tvToTime = holder.getView<TextView>(R.id.tv_toTime_change)
        var tvTrainNo = holder.getView<TextView>(R.id.tv_trainNo_change)
        var tvToStation = holder.getView<TextView>(R.id.tv_toStation_change)
        var ivTrainTime = holder.getView<ImageView>(R.id.iv_trainTime_change)
        var seatRecycleView = holder.getView<RecyclerView>(R.id.seatRecycleView_change)

        // Both times are parsed with the full date-time pattern and then reformatted twice, to
        // month-day for the date views and hour-minute for the time views.
        val startDate = TimeUtils.string2Date(item.departureTime, YYYY_MM_DD_HH_MM)
        val endDate = TimeUtils.string2Date(item.arrivalTime, YYYY_MM_DD_HH_MM)
        val startShortDate = TimeUtils.date2String(startDate, MM_DD)
        val endShortDate = TimeUtils.date2String(endDate, MM_DD)
        val startTime = TimeUtils.date2String(startDate, HH_MM)
        val endTime = TimeUtils.date2String(endDate, HH_MM)
        tvFormDate.text(startShortDate)
        tvToDate.text(endShortDate)
        tvToTime.text(endTime)
        tvFormTime.text(startTime)
        tvFormStation.text(item.departureStation.lastIndexContains())
        tvToStation.text(item.arrivalStation.lastIndexContains())
        tvUsedTime.text(item.duration)
        tvTrainNo.text(item.trainNumber)
        // The listener is set again on each bind, so it captures the item currently bound to this
        // row rather than an earlier one.
        ivTrainTime.onClick {
            //查看时刻表
            viewModel.toTicketTimeTable.value=ToTicketTimeTable(item.trainNumber,item.departureTime)
        }

        // A new DetailPassengerAdapter and LinearLayoutManager are built on every bind for this
        // train's passengerList, with true as the third argument.
        var detailPassengerAdapter = DetailPassengerAdapter(item.passengerList,viewModel,true)

        seatRecycleView.init(
            LinearLayoutManager(context),
            detailPassengerAdapter
        )
        // The nested adapter's position is set after it is attached, from holder.adapterPosition,
        // tying its rows to this train's index in the outer list.
        detailPassengerAdapter.position=holder.adapterPosition
    }
}
