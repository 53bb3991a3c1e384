/*
 * Drives the train-list screen. It holds LiveData for the ticket request, the responses, the
 * selected date and pop-up dialogs, and offers helpers that the screen calls with its current
 * TicketListRequest. Most helpers branch on the request's isChange flag, so the same code serves
 * both buying and changing a ticket. Date selection first asks the ticket service for the allowed
 * day spans, then configures the date bottom sheet and reports the chosen date through a callback.
 * A train tap either opens the detail route at once or, when a change departs from a different
 * station, first posts a confirmation entry whose callback opens it.
 */
package com.fenvolia.train.ticket.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.BottomSheetViewEnum
import com.fenvolia.train.commonres.bean.DateIntervalResponse
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.config
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonres.widget.view.TicketSelectedView
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl

import java.util.Date

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Holds the train-list screen state and the actions shared by buying and changing a ticket, which
 * branch on isChange.
 */
class TrainListViewModel : BaseViewModel() {
    val ticketListStateLiveData = MutableLiveData<ResultState<ApiResponse<TicketListResponse>>>()

    val ticketListApiLiveData = MutableLiveData<ApiResponse<TicketListResponse>>()

    val ticketListRequestLiveData = MutableLiveData<TicketListRequest>()

    val ticketListResponseLiveData = MutableLiveData<TicketListResponse>()
    val selectedDateLiveData = MutableLiveData<Date>()

    /**
     * Observers of this field receive dialog entries; handleTrainItemClick posts here instead of
     * navigating when the user must confirm first.
     */
    val popViewEntryLiveData = MutableLiveData<BasePopViewEntry>()

    /**
     * Packs the train and the whole request under two string keys and opens the detail route, so
     * the receiving screen must read the same keys or the handoff breaks.
     */
    private fun navigateToTrainDetail(
        ticketListRequest: TicketListRequest,
        trainItem: TrainItem
    ) {
        val bundle = Bundle().apply {
            putParcelable("ticket_train_item", trainItem)
            putParcelable("ticket_train_item_request", ticketListRequest)
        }
        "/ticket/TicketTrainDetailActivity".navigation(
            bundle = bundle,
        )
    }

    /**
     * Empties the five filter lists in place, so the caller's own request object is changed;
     * stations, date and the other fields are left as they are.
     */
    fun clearRequestFilters(
        ticketListRequest: TicketListRequest
    ) {
        ticketListRequest.apply {
            this.haveTicketSeats.clear()
            this.toStations.clear()
            this.fromTimes.clear()
            this.fromStations.clear()
            this.trainTypes.clear()
        }
    }

    fun configSelectedDate(
        activity: Activity,
        iTicketService: ITicketServiceImpl,
        mTicketListRequest: TicketListRequest,
        view: TicketSelectedView? = null,
        mSingleDateSelectBottomSheetView: SingleDateSelectBottomSheetView,
        action: (Date) -> Unit
    ) {
        // The interval type sent to the service follows isChange, so changes and purchases can get
        // different day spans.
        val key = if (mTicketListRequest.isChange) {
            BottomSheetViewEnum.CHANGE_TICKET.key
        } else {
            BottomSheetViewEnum.BUY_TICKET.key
        }
        // For a change, departureTime is that of the train held before the change; if
        // changeTicketRequestBean or changesBeforeTrainNumber is null, the safe calls pass null.
        iTicketService.dateInterval(
            baseViewModel = this,
            context = activity,
            type = key,
            departureTime = mTicketListRequest.changeTicketRequestBean?.run { changesBeforeTrainNumber?.let { it.departureTime } },
            loading = false
        ) {
            // Both day spans fall back to 30 when the service gives none
            val dateIntervalResponse = DateIntervalResponse(
                numOfAppointmentDaysSpan = it?.numOfAppointmentDaysSpan ?: 30,
                numOfPreSaleDaysSpan = it?.numOfPreSaleDaysSpan ?: 30,
                title = it?.title,
                isChange = mTicketListRequest.isChange
            )
            // With no view given, only the bottom sheet is configured; otherwise the view gets the
            // current ticketDate and the limit from maxSelected().
            view?.setViewStatus(mTicketListRequest.ticketDate, dateIntervalResponse.maxSelected())
            // The sheet's preselected date is ticketDate parsed with the YYYY_MM_DD pattern.
            mSingleDateSelectBottomSheetView.config(
                dateIntervalResponse,
                TimeUtils.string2Date(mTicketListRequest.ticketDate, YYYY_MM_DD)
            ) {
                // The date picked in the sheet goes unchanged to the caller's action.
                action.invoke(it)
            }
        }
    }

    fun handleTrainItemClick(trainItem: TrainItem, ticketListRequest: TicketListRequest) {
        // Buying always goes straight to the detail screen; only a change can stop at a dialog.
        if (ticketListRequest.isChange) {
            // When changing a ticket from another departure station, ask before going on
            if (!TextUtils.equals(
                    ticketListRequest.fromStation,
                    trainItem.fromStation.lastIndexContains()
                )
            ) {
                // The message carries font tags for grey and orange text, so the entry below sets
                // isHtml = true alongside it.
                val message = String.format(
                    "<font color='#696969'>本次列车发车站为 </font><font color='#F9713A'>%s</font><font color='#696969'> ，是否继续改签?</font>",
                    trainItem.fromStation.lastIndexContains()
                )
                // Navigation sits in the trailing lambda of the entry, so the detail screen opens
                // only when the shown dialog runs that callback.
                popViewEntryLiveData.value = BasePopViewEntry(
                    titleText = StringUtils.getString(R.string.ticket_wxts),
                    leftText = StringUtils.getString(R.string.ticket_cxxz),
                    rightText = StringUtils.getString(R.string.ticket_jixu_change),
                    messageText = message,
                    isHtml = true
                ) {
                    navigateToTrainDetail(ticketListRequest, trainItem)
                }
            } else {
                navigateToTrainDetail(ticketListRequest, trainItem)
            }

        } else {
            navigateToTrainDetail(ticketListRequest, trainItem)
        }
    }

    /**
     * Builds the title as departure station, arrow image, then destination, written straight into
     * the given TextView. The change flow adds the change_1 string after the destination.
     */
    fun updateTitleSpans(ticketListRequest: TicketListRequest, title: TextView) {
        if (ticketListRequest.isChange) {
            SpanUtils.with(title)
                .append(ticketListRequest.fromStation)
                .appendImage(R.drawable.ticket_right_line_arrow_white, 2)
                .append(ticketListRequest.toStation)
                .append(StringUtils.getString(R.string.change_1))
                .create()
        } else {
            SpanUtils.with(title)
                .append(ticketListRequest.fromStation)
                .appendImage(R.drawable.ticket_right_line_arrow_white, 2)
                .append(ticketListRequest.toStation)
                .create()
        }
    }

    /**
     * Maps false to 1 and true to 0, so invertBooleanToInt(true) returns 0.
     */
    fun invertBooleanToInt(flag: Boolean): Int {
        return if (!flag) 1 else 0
    }
}
