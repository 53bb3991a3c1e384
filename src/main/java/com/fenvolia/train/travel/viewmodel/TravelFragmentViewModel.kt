/*
 * Backs a travel screen: it loads the user's trips through TravelRepository into LiveData,
 * flattens the year-grouped list into display rows with header flags, and deletes, reminds or
 * syncs trips, with each result published to LiveData for observers. Adding a trip to the device
 * calendar runs in a fixed order: addTravelWithPermission checks or requests calendar permission,
 * checkCalendarBeforeAdd skips trips whose events already exist, showAddTravelDialog asks for
 * confirmation, and addTravel writes two events. Network calls go through rxHttpRequestNew, whose
 * onRequest block sets the matching LiveData.
 */
package com.fenvolia.train.travel.viewmodel

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.TripListResponse
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonsdk.permission.CalendarProviderManager
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.repository.TravelRepository
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import com.fenvolia.train.travel.R
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TravelFragmentViewModel:BaseViewModel() {


    val tripListData = MutableLiveData<ArrayList<TripListResponse>>()
    val tripInfoList = MutableLiveData<ArrayList<TripInfoRe>>()
    val deleteResult = MutableLiveData<String?>()
    val remindResult = MutableLiveData<String?>()
    /**
     * Set from the first group's remindStatus each time processTripList runs.
     */
    val remindStatus = MutableLiveData<Int>()
    /**
     * Receives the list position given to syncTrip, and only when the sync response reports
     * success.
     */
    val syncPosition = MutableLiveData<Int>()
    val toolbarState = MutableLiveData<ToolbarBlack>()

    val ticketData = MutableLiveData<TicketListResponse>()

    /**
     * 在创建日历事件前先本地校验
     */
    private fun checkCalendarBeforeAdd(re: TripInfoRe?, context: Context) {
        // 检查乘车日历事件是否已存在
        val isEventExists1 =
            CalendarProviderManager.isEventAlreadyExist(context, re?.startTime ?: 0, re?.endTime
                ?: 0, "将乘坐列车${re?.trainNo}从${re?.origin}前往${re?.destination}")

        // 判断是否已存在（到站事件只在乘车事件存在时检查）
        if (isEventExists1 && CalendarProviderManager.isEventAlreadyExist(context, re?.endTime ?: 0, (re?.endTime
                ?: 0) + 60 * 60 * 1000, "从${re?.origin}前往${re?.destination}的列车${re?.trainNo}即将到站")) {
            // The message shows only when both the boarding and the arrival events are found, and
            // then no dialog appears. Because of the &&, the arrival lookup runs only if the
            // boarding event exists. The titles and time windows here must match the ones
            // addTravel writes exactly, or existing events go undetected.
            StringUtils.getString(R.string.travel_bkcctj).showMessage()
        } else {
            showAddTravelDialog(re, context)
        }
    }

    /**
     * 确认添加到日历的弹框
     */
    private fun showAddTravelDialog(
        re: TripInfoRe?,
        context: Context
    ) {
        // Only the right button calls addTravel, so no event is written until the user confirms.
        CustomerPopView(
            context,
            BasePopViewEntry(
                messageText = StringUtils.getString(R.string.travel_sfqrtj),
                messageTextColor = R.color.travel_3C3C3C,
                leftText = StringUtils.getString(R.string.dialog_back),
                rightText = StringUtils.getString(R.string.travel_qrtj),
                rightTextColor = R.color.travel_ff868f95,
                rightClickListener = { addTravel(re, context) })
        ).showPopupView(context).toggle()
    }

    /**
     * Public entry point for the calendar flow.
     */
    fun addTravelWithPermission(re: TripInfoRe?, activity: FragmentActivity) {
        if (PermissionUtils.isGranted(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
        ){
            // The activity serves as the Context for both the calendar queries and the dialog.
            checkCalendarBeforeAdd(re,activity)
        }else{
            // When permission is granted, the callback re-enters checkCalendarBeforeAdd, so the
            // duplicate check and the dialog still run.
            PermissionUtil.launchCalendar(
                CalendarPermissionCallback(
                    activity,
                    this@TravelFragmentViewModel,
                    re
                ), RxPermissions(activity)
            )
        }
    }

    /**
     * 添加日历事件
     */
    private fun addTravel(re: TripInfoRe?, context: Context) {
        viewModelScope.launch {
            // 创建日历事件
            val result1 = CalendarProviderManager.addCalendarEvent(
                context = context,
                title = "将乘坐列车${re?.trainNo}从${re?.origin}前往${re?.destination}",
                location = "",
                startTime = re?.startTime ?: 0,
                endTime = re?.endTime ?: 0,
                AdvanceTime = 120, // 在事件开始前120分钟提醒
            )

            // The arrival event runs from endTime to endTime + 60 * 60 * 1000 ms, one hour later.
            // This is the same window checkCalendarBeforeAdd looks up.
            val result2 = CalendarProviderManager.addCalendarEvent(
                context = context,
                title = "从${re?.origin}前往${re?.destination}的列车${re?.trainNo}即将到站",
                location = "",
                startTime = re?.endTime ?: 0,
                endTime = (re?.endTime ?: 0) + 60 * 60 * 1000,
                AdvanceTime = 10, // 在事件开始前10分钟提醒
            )
            // 处理结果
            if (result1 == 0 && result2 == 0) {
                StringUtils.getString(R.string.travel_ytjdrl).showMessage()
            } else {
                StringUtils.getString(R.string.travel_tjsb).showMessage()
            }
        }

    }

    /**
     * 加载所有行程
     */
    fun loadAllTrips() {
        rxHttpRequestNew {
            onRequest = {
                tripListData.value = TravelRepository.onAllTrip().await().data
            }
            requestCode = "/v1/user_center/app/trip/list_tree"
            loadingType = 1
        }
    }

    /**
     * 删除行程
     */
    fun deleteTrip(mRequest: RemindTripRequest) {
        rxHttpRequestNew {
            onRequest = {
                deleteResult.value = TravelRepository.onDelTrip(mRequest).await().data
            }
            requestCode = "/v1/user_center/app/trip/list_tree"
        }
    }

    /**
     * 设置行程提醒
     */
    fun remindTrip(mRequest: RemindTripRequest) {
        rxHttpRequestNew {
            onRequest = {
                remindResult.value = TravelRepository.onRemindTrip(mRequest).await().data
            }
            requestCode = "/v1/user_center/app/trip/remind_status"

        }
    }

    /**
     * 处理行程列表数据
     */
    fun processTripList(list: ArrayList<TripListResponse>) {
        viewModelScope.launch {
            val tripInfos = ArrayList<TripInfoRe>()
            // This reads list[0], so the list needs at least one group.
            remindStatus.postValue(list[0].remindStatus)
            var lastMonth = ""
            // lastMonth is kept across groups, so the first trip of a group is marked isDay when
            // its date matches the last trip of the previous group.
            for (i in list.indices) {
                val tripInfoRes = list[i].tripInfoRes
                tripInfoRes?.let {
                    val year = list[i].year
                    // This counter, not the index from withIndex, decides the year header: only
                    // each group's first trip gets isYear = true.
                    var index = 0
                    for ((_, re)in tripInfoRes.withIndex()) {
                        if(index==0){
                            re.isYear = true
                            re.year = year
                        }else{
                            re.year = year
                            re.isYear = false
                        }
                        index++
                        val startTime = re.startTime
                        // The value is an MM_DD date string despite the name, and a null startTime
                        // is formatted as 0 ms. For example, trips on 03-05, 03-05 and 03-07 get
                        // isDay false, true and false, so only the first row of each date run is
                        // left false.
                        val month = TimeUtils.millis2String(startTime ?: 0, MM_DD)
                        if (lastMonth == month) {
                            re.isDay = true
                        } else {
                            lastMonth = month
                            re.isDay = false
                        }
                        re.startStrTime = month
                        re.isShow = re.id == re.anchorId
                        tripInfos.add(re)
                        // The row whose id equals its anchorId marks every row added so far with
                        // the same date, including itself, as isDayState. Rows with that date
                        // added later are not marked.
                        if (re.isShow) {
                            tripInfos.forEach {
                                if (it.startStrTime == re.startStrTime) {
                                    it.isDayState = true
                                }
                            }
                        }
                    }
                }
            }
            // All groups are posted together as one flat list, in input order.
            tripInfoList.postValue(tripInfos)
        }
    }

    /**
     * 同步行程
     */
    fun syncTrip(id: String, position: Int) {
        rxHttpRequestNew {
            onRequest = {
                if (TravelRepository.onTripSync(id).await().isSuccess) syncPosition.postValue(
                    position
                )
            }
            requestCode = "/v1/user_center/app/trip/sync/%s"
        }
    }

    /**
     * Holds the trip and the ViewModel so the calendar flow can continue after the asynchronous
     * permission request. As a nested class it can call the private checkCalendarBeforeAdd.
     */
    class CalendarPermissionCallback(
        private val activity: FragmentActivity,
        private val model: TravelFragmentViewModel,
        private val re: TripInfoRe?
    ) : RequestPermissionImpl(activity) {

        override fun onRequestPermissionSuccess() {
            super.onRequestPermissionSuccess()
            // This runs after the base success handling, with the same trip that was passed to
            // addTravelWithPermission.
            model.checkCalendarBeforeAdd(re, activity)
        }
    }
}
