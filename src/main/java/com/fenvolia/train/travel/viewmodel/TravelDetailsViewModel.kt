/*
 * Backs a trip-details screen with three requests that load, delete and sync a trip, each
 * publishing its response data to its own LiveData. A separate flow writes the trip into the
 * device calendar: addTravelToCalendar, then a confirmation popup, then addTravel, which inserts a
 * departure event and an arrival event. The existence checks and the inserts build the same titles
 * and time windows, so events added once are found again on a later tap.
 */
package com.fenvolia.train.travel.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonsdk.permission.CalendarProviderManager
import com.fenvolia.train.commonservice.repository.TravelRepository
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import com.fenvolia.train.commonservice.travel.bean.response.TripDetailsResponse
import com.fenvolia.train.travel.R
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @Description:出行详情
 */
class TravelDetailsViewModel : BaseViewModel() {

    val tripDetails = MutableLiveData<TripDetailsResponse>()

    val toolbar = MutableLiveData<ToolbarBlack>()

    val delResult = MutableLiveData<String>()

    val syncResult = MutableLiveData<String>()

    /**
     * Entry point for adding the trip to the calendar; it either shows a message and stops, or
     * opens the confirmation dialog.
     */
    fun addTravelToCalendar(response: TripDetailsResponse?, mContext: Context) {
        // A null response falls back to zero for both times, so the lookup still runs, with a 0 to
        // 0 window.
        val startTime = response?.startTime ?: 0L
        val endTime = response?.endTime ?: 0L

        val isEventExist =
            CalendarProviderManager.isEventAlreadyExist(
                mContext,
                startTime,
                endTime,
                "将乘坐列车${response?.trainNo}从${response?.origin}前往${response?.destination}"
            )

        // Only blocked when both the departure and the arrival reminders already exist
        if (isEventExist) {
            val endTime1 = response?.endTime ?: 0L
            // The arrival window spans one hour from arrival: an endTime of 1,000,000 ms gives
            // 1,000,000 to 4,600,000 ms.
            val endTime2 = (response?.endTime ?: 0L) + 60 * 60 * 1000
            val isEventExist1 =
                CalendarProviderManager.isEventAlreadyExist(
                    mContext,
                    endTime1,
                    endTime2,
                    "从${response?.origin}前往${response?.destination}的列车${response?.trainNo}即将到站"
                )

            if (isEventExist1) {
                showMessage(StringUtils.getString(R.string.travel_bkcctj))
                return
            }
        }
        // Reached when either check finds nothing; confirming then adds both events, even if the
        // departure event already exists.
        showCalendarDialog(response, mContext)
    }

    private fun showCalendarDialog(mTrip: TripDetailsResponse?, context: Context) {
        // Only the right button gets a listener here, and it starts addTravel.
        val entity = BasePopViewEntry(
            messageText = context.getString(R.string.travel_sfqrtj),
            messageTextColor = R.color.travel_3C3C3C,
            leftText = StringUtils.getString(R.string.dialog_back),
            rightText = context.getString(R.string.travel_qrtj),
            rightTextColor = R.color.travel_ff868f95,
            rightClickListener = {
                addTravel(mTrip, context)
            })
        CustomerPopView(context, entity).showPopupView(context).toggle()
    }

    private fun addTravel(mTrip: TripDetailsResponse?, mContext: Context) {
        // The inserts run in viewModelScope, so they are cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            var resultCode = CalendarProviderManager.addCalendarEvent(
                mContext,
                title = "将乘坐列车${mTrip?.trainNo}从${mTrip?.origin}前往${mTrip?.destination}",
                location = "",
                startTime = mTrip?.startTime ?: 0L,
                endTime = mTrip?.endTime ?: 0L,
                AdvanceTime = 120
            )
            // Titles and windows must stay identical to those in addTravelToCalendar, or the
            // existence checks stop matching.
            var resultCode2 = CalendarProviderManager.addCalendarEvent(
                mContext,
                title = "从${mTrip?.origin}前往${mTrip?.destination}的列车${mTrip?.trainNo}即将到站",
                location = "",
                startTime = mTrip?.endTime ?: 0L,
                endTime = (mTrip?.endTime ?: 0L) + 60 * 60 * 1000,
                AdvanceTime = 10
            )
            // The success toast needs a zero from both calls; any other code from either one gives
            // the failure toast, and an event the other call added is not removed.
            if (resultCode == 0 && resultCode2 == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.travel_ytjdrl))
            } else ToastUtils.showShort(StringUtils.getString(R.string.travel_tjsb))
        }
    }

    /**
     * Loads one trip by id and hands the result to observers of tripDetails; requestCode carries
     * this call's path pattern.
     */
    fun onTripDetails(id: String) {
        rxHttpRequestNew {
            onRequest = {
                tripDetails.value = TravelRepository.onTripDetails(id).await().data
            }
            requestCode = "/v1/user_center/app/trip/get/by/%s"
        }
    }

    /**
     * Deletes the trip described by mRequest and publishes the returned data string to delResult.
     */
    fun onDelTrip(mRequest: RemindTripRequest) {
        rxHttpRequestNew {
            onRequest = {
                delResult.value = TravelRepository.onDelTrip(mRequest).await().data
            }
            requestCode = "/v1/user_center/app/trip/del"
        }
    }

    /**
     * Syncs the trip with this id and publishes the returned data string to syncResult.
     */
    fun onTripSync(id: String) {
        rxHttpRequestNew {
            onRequest = {
                syncResult.value = TravelRepository.onTripSync(id).await().data
            }
            requestCode = "/v1/user_center/app/trip/sync/%s"
        }
    }

}
