/*
 * Holds the state of a station-range picker. Taps on a train's station rows go through
 * selectStation, which keeps at most two selected positions in ascending order, retypes every row
 * by where it sits relative to them, and publishes a title, a toast or the updated list through
 * LiveData. Once two stations are picked, their details are copied into the from/to fields and
 * submitEnabledLiveData becomes true. addTrip and queryTicketList hand requests to a travel
 * service and to the ticket repository.
 */
package com.fenvolia.train.time.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.screen.TitleBean
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.timetable.bean.StationSelectState
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.service.ITravelService
import com.fenvolia.train.time.R
import com.fenvolia.train.time.adapter.StationColorPolicy
import java.text.SimpleDateFormat
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class StationSelectViewModel : BaseViewModel() {

    /**
     * These are written only when a second station is picked, and a later deselection leaves them
     * as they were, so they are current only while submitEnabledLiveData is true.
     */
    var fromStation = ""
    var toStation = ""
    var toDate = ""
    var fromDate = ""
    var fromTime = ""
    var toTime = ""
    var trainFilter = ""

    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat(StringUtils.getString(R.string.time_yyyymmddhhmm))
    val ticketRequest =
        TicketListRequest()

    /**
     * These are positions in the list passed to selectStation, kept ascending with at most two
     * entries: the first is departure and the second is arrival.
     */
    private val selectedIndexes = ArrayList<Int>()

    val titleLiveData = MutableLiveData<TitleBean>()
    val toastLiveData = MutableLiveData<String>()
    val ticketListLiveData = MutableLiveData<TicketListResponse>()
    val addTripResultLiveData = MutableLiveData<String>()
    val submitEnabledLiveData = MutableLiveData<Boolean>()
    val stationListLiveData = MutableLiveData<ArrayList<StationSelectState>>()

    /**
     * Tapping a selected position removes it; otherwise the position is inserted in sorted place,
     * so with [5] selected, tapping 2 gives [2, 5]. With two already selected the when has no
     * matching branch, so the tap is ignored.
     */
    private fun toggleSelection(index: Int) {
        if (selectedIndexes.contains(index)) {
            selectedIndexes.remove(index)
        } else {
            when (selectedIndexes.size) {
                0 -> selectedIndexes.add(index)
                1 -> if (index > selectedIndexes[0]) {
                    selectedIndexes.add(index)
                } else {
                    selectedIndexes.add(0, index)
                }
            }
        }
    }

    fun selectStation(trainList: ArrayList<StationSelectState>, position: Int) {
        // After a pair is chosen every other row has type 3 or 4, so only the two endpoints
        // respond to taps, and tapping one of them clears it.
        if (trainList[position].stationType == 4 || trainList[position].stationType == 3) {
            return
        }
        toggleSelection(position)
        if (selectedIndexes.size == 1) {
            // A single pick that is not the last stop becomes the departure with a placeholder
            // arrival; picking the last stop fills the arrival side instead.
            if (selectedIndexes[0] != trainList.size - 1) {
                titleLiveData.value = TitleBean(
                    trainList[selectedIndexes[0]]?.name,
                    "#FF007AFF",
                    "到达站",
                    "#FFC5C5C5"
                )
            } else {
                titleLiveData.value = TitleBean(
                    StringUtils.getString(R.string.time_cfz),
                    "#FFC5C5C5",
                    trainList[selectedIndexes[0]].name,
                    "#FF007AFF"
                )
            }
        } else if (selectedIndexes.size == 2) {
            titleLiveData.value = TitleBean(
                trainList[selectedIndexes[0]].name,
                "#FF007AFF",
                trainList[selectedIndexes[1]].name,
                "#FF007AFF"
            )
            fromStation = trainList[selectedIndexes[0]].name ?: ""
            fromTime = trainList[selectedIndexes[0]].time ?: ""
            fromDate = trainList[selectedIndexes[0]].startDate ?: ""
            toStation = trainList[selectedIndexes[1]].name ?: ""
            toTime = trainList[selectedIndexes[1]].time ?: ""
            toDate = trainList[selectedIndexes[1]].arriveDate ?: ""
        } else {
            // This branch is reached only when the tap removed the sole selection, leaving none.
            toastLiveData.value = StringUtils.getString(R.string.time_cfzddz)
        }
        submitEnabledLiveData.value = selectedIndexes.size == 2
        // Every row is retyped on each call: 0 is unselected, 1 departure, 2 arrival, 3 between
        // the pair and 4 outside it.
        trainList.forEachIndexed { index, stationSelectState ->
            when (selectedIndexes.size) {
                0 -> {
                    StationColorPolicy.setDefaultColorMode(true)
                    stationSelectState.stationType = 0

                }
                1 -> {
                    StationColorPolicy.setDefaultColorMode(false)
                    // With one pick, the selected row gets type 2 instead of 1 when it is the last
                    // stop, which matches the title that shows it as arrival.
                    if (selectedIndexes[0] != trainList.size - 1) {
                        if (selectedIndexes[0] != index) {
                            stationSelectState.stationType = 0
                        } else {
                            stationSelectState.stationType = 1
                        }
                    } else {
                        if (selectedIndexes[0] != index) {
                            stationSelectState.stationType = 0
                        } else {
                            stationSelectState.stationType = 2
                        }
                    }
                }
                // For example, picks [2, 5] in eight rows give rows 0-1 and 6-7 type 4, row 2 type
                // 1, rows 3-4 type 3 and row 5 type 2.
                2 -> {
                    StationColorPolicy.setDefaultColorMode(true)
                    if (index != selectedIndexes[0]) {
                        if (index != selectedIndexes[1]) {
                            if (index > selectedIndexes[0]) {
                                if (index < selectedIndexes[1]) {
                                    stationSelectState.stationType = 3
                                } else {
                                    stationSelectState.stationType = 4
                                }
                            } else {
                                stationSelectState.stationType = 4
                            }
                        } else {
                            stationSelectState.stationType = 2
                        }
                    } else {
                        stationSelectState.stationType = 1
                    }
                }
            }
        }
        // The same list instance is posted after being mutated in place.
        stationListLiveData.value = trainList
    }

    fun addTrip(service: ITravelService?, addTripRequest: AddTripRequest) {
        // Nothing happens when service is null, and addTripResultLiveData is passed along for the
        // result.
        service?.addTrip(
            this@StationSelectViewModel,
            addTripRequest,
            true,
            addTripResultLiveData
        )
    }

    fun queryTicketList(
        ticketListRequest: TicketListRequest,
        isShowLoading: Boolean = false
    ) {
        // The repository call is awaited inside onRequest, and only its data field is posted;
        // loadingType becomes 1 when isShowLoading is true, otherwise 0.
        rxHttpRequestNew {
            onRequest = {
                ticketListLiveData.value =
                    TicketRepository.queryTicket(ticketListRequest).await().data
            }
            loadingType = if (isShowLoading) {
                1
            } else {
                0
            }
            requestCode = "/v1/train/app/api/train_query/left_ticket"
        }
    }
}
