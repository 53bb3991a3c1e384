/*
 * Builds the order page's item list and manages calendar reminders for the next trip.
 * loadOrderData makes three requests one after another and posts a list whose index is its place
 * on the page to orderList. startCountDown keeps one timer in countDownTimer, publishes remaining
 * whole minutes to countDownMinutes and calls loadOrderData when time runs out. addToCalendar asks
 * for confirmation before addTravel writes the departure and arrival events.
 */
package com.fenvolia.train.order.viewmodel

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.ext.countDownTimer
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonsdk.permission.CalendarProviderManager
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.order.R
import com.fenvolia.train.order.app.api.orderService
import com.fenvolia.train.order.app.bean.ItemDesBean
import com.fenvolia.train.order.app.bean.ItemHeadBean
import com.fenvolia.train.order.app.bean.ItemTravelBean
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class OrderPageViewModel : BaseViewModel() {

    /**
     * Holds ItemHeadBean at 0, ItemTravelBean at 1 and an optional ItemDesBean at 2.
     */
    val orderList = MutableLiveData<ArrayList<Any>>()

    /**
     * Set with value rather than postValue, so the tick callback must run on the main thread.
     */
    val countDownMinutes = MutableLiveData<Long>()
    val ticketList = MutableLiveData<TicketListResponse>()

    /**
     * Only one timer lives at a time; startCountDown cancels the old one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    fun addToCalendar(mContext: Context, mTripInfoRe: TripInfoRe?) {
        val manager = CalendarProviderManager
        // Both the departure and the arrival reminder already exist
        if (
            manager.isEventAlreadyExist(
                mContext, mTripInfoRe?.startTime ?: 0, mTripInfoRe?.endTime ?: 0,
                "将乘坐列车${mTripInfoRe?.trainNo}从${mTripInfoRe?.origin}前往${mTripInfoRe?.destination}"
            ) && manager.isEventAlreadyExist(
                mContext, mTripInfoRe?.endTime ?: 0, (mTripInfoRe?.endTime ?: 0) + 3600 * 1000,
                "从${mTripInfoRe?.origin}前往${mTripInfoRe?.destination}的列车${mTripInfoRe?.trainNo}即将到站"
            )

        ) {
            "不可重复添加".showMessage()
            // If only one of the two events exists, the else branch runs and addTravel inserts
            // both again.
            return
        } else {
            // Nothing is written until the right button is tapped.
            CustomerPopView(
                mContext,
                BasePopViewEntry(
                    messageText = "开启添加到日历功能将向您的手机系统日历中添加行程信息，在即将发车及到站前对您进行提醒。是否确认添加？",
                    leftTextColor = R.color.C3C3C3C,
                    leftText = StringUtils.getString(R.string.dialog_back),
                    rightText = "确认添加",
                    rightTextColor = R.color.order_ff868f95,
                    rightClickListener = {
                        addTravel(mContext, mTripInfoRe)
                    },
                )
            ).showPopupView(mContext).toggle()
        }
    }

    fun loadOrderData() {
        // A new list per call, so a reload never appends to the previous items.
        val list = arrayListOf<Any>()
        viewModelScope.launch {
            // Offline, only the two placeholders are posted and no tips item is added.
            if (!NetworkUtils.isConnected()) {
                list.add(0, ItemHeadBean())
                list.add(1, ItemTravelBean(isHas = false))
                orderList.postValue(list)
                return@launch
            }
            // Every result or failure adds an item, so index 0 is filled before index 1 and index
            // 1 before index 2.
            runCatching { orderService().getTrainTicketCarousel().data }
                .onSuccess {
                    list.add(0, ItemHeadBean(it))
                }.onFailure {
                    list.add(0, ItemHeadBean())
                }
            runCatching { orderService().getNextTrip().data }
                .onSuccess {
                    // A null trip or an empty tripId gives isHas false.
                    list.add(1, ItemTravelBean(it, !it?.tripId.isNullOrEmpty()))
                }.onFailure {
                    list.add(1, ItemTravelBean(isHas = false))
                }
            // With no onFailure, a failed tips request leaves a two-item list.
            runCatching { orderService().getTravelTips().data }
                .onSuccess {
                    list.add(2, ItemDesBean(it))
                }


            orderList.postValue(list)

        }
    }

    /**
     * One extra minute is added to the total, e.g. minutes 5 passes 360 with a 60 interval.
     */
    fun startCountDown(minutes: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        // Ticks once per minute; reloads the data when the countdown runs out
        countDownTimer = countDownTimer((minutes + 1) * 60, 60) {
            // The break makes this run at most once. A remaining value of 300 publishes 5, and
            // nothing is published below 60.
            while (it / 60 > 0) {
                countDownMinutes.value = it / 60
                break
            }
            // Under 60 remaining, the timer is cleared before the reload, so countDownMinutes
            // never receives 0.
            if (it / 60 <= 0) {
                countDownTimer?.cancel()
                countDownTimer = null
                loadOrderData()
            }
        }
    }

    private fun addTravel(context: Context, mTripInfoRe: TripInfoRe?) {
        viewModelScope.launch {
            val manager = CalendarProviderManager
            // The arrival event is added even when this insert fails.
            val departResult = manager.addCalendarEvent(
                context,
                "将乘坐列车${mTripInfoRe?.trainNo}从${mTripInfoRe?.origin}前往${mTripInfoRe?.destination}",
                "",
                mTripInfoRe?.startTime ?: 0,
                mTripInfoRe?.endTime ?: 0,
                120,
            )
            // Arrival reminder lasting one hour from the arrival time
            val arriveResult = manager.addCalendarEvent(
                context,
                "从${mTripInfoRe?.origin}前往${mTripInfoRe?.destination}的列车${mTripInfoRe?.trainNo}即将到站",
                "",

                mTripInfoRe?.endTime ?: 0,
                (mTripInfoRe?.endTime ?: 0) + 3600 * 1000,
                10

            )
            // Counts as success only when both calls return 0. On failure, an event that did get
            // added is not removed.
            if ((departResult == 0 && arriveResult == 0)) {
                "已添加到日历".showMessage()
            } else {
                "添加失败，请重试".showMessage()
            }
        }
    }
}
