/*
 * Shows one train trip. initView sets up three lists and the toolbar, then asks the view model for
 * the trip by TripID. The observed result drives showTripDetails, which fills in times, stations,
 * passengers and a folded station timeline. One ToolbarBlack instance is changed in place and
 * posted again to the view model's toolbar LiveData, whose observer applies it to the toolbar
 * view. A failed trip request switches to the error UI, and retry repeats the same request.
 */
package com.fenvolia.train.travel.activity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.travel.bean.response.TripDetailsResponse
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.adapter.DelayGroupNode
import com.fenvolia.train.travel.adapter.DelayLeafNode
import com.fenvolia.train.travel.adapter.TripDetailsAdapter
import com.fenvolia.train.travel.adapter.TripUserAdapter
import com.fenvolia.train.travel.databinding.TravelActivityDetailsBinding
import com.fenvolia.train.travel.viewmodel.TravelDetailsViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.network.LoadStatusEntity

class TravelDetailsActivity :
    BaseActivityNew<TravelDetailsViewModel, TravelActivityDetailsBinding>() {
    /**
     * Filled from the trip_Id route extra by the injector class and stays empty when that extra is
     * absent; both the first details request and every retry use it.
     */
    @Autowired(name = "trip_Id")
    @JvmField
    var TripID: String = ""

    /**
     * Latest trip passed to showTripDetails; the calendar click handler reads this field when
     * clicked instead of capturing the argument.
     */
    private var tripDetails: TripDetailsResponse? = null
    private val detailsAdapter = TripDetailsAdapter()
    /**
     * When there are more than two passengers this adapter holds only the first two; the rest go
     * to morePassengerAdapter, which is shown only while the checkbox is checked.
     */
    private val passengerAdapter = TripUserAdapter(arrayListOf())
    private val morePassengerAdapter = TripUserAdapter(arrayListOf())

    private val toolbar by lazy { findViewById<Toolbar>(R.id.public_toolbar) }
    /**
     * A single toolbar model that is changed in place and posted again, so a title or right button
     * set earlier stays on it between posts.
     */
    private val toolbarBlack by lazy { ToolbarBlack() }

    override fun createObserver() {
        // Each trip result clears the loading state before the screen is filled.
        mViewModel.tripDetails.observe(this) { result ->
            showSuccessUi()
            showTripDetails(result)
        }
        mViewModel.toolbar.observe(this) {
            toolbar.initBlack(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Posts the toolbar before any data arrives so it is styled while loading; showTripDetails
        // later posts the same instance again with a title.
        mViewModel.toolbar.value = toolbarBlack
        mDatabind.tripDetailsRecycler.apply {
            layoutManager = LinearLayoutManager(this@TravelDetailsActivity)
            adapter = detailsAdapter
        }
        mDatabind.tripUserRecycler.apply {
            layoutManager = LinearLayoutManager(this@TravelDetailsActivity)
            adapter = passengerAdapter
        }
        mDatabind.tripUserBottomRecycler.apply {
            layoutManager = LinearLayoutManager(this@TravelDetailsActivity)
            adapter = morePassengerAdapter
        }
        // The toggle listener is attached once here; showTripDetails only decides whether the
        // checkbox is visible.
        initPassengerToggle()
        mViewModel.onTripDetails(TripID)
    }

    private fun showTripDetails(details: TripDetailsResponse) {
        tripDetails = details
        // The toolbar title is the start day followed by the train number; a null startTime is
        // formatted as time 0.
        val title = "${TimeUtils.millis2String(details.startTime ?: 0L, MM_DD)} ${details.trainNo}"
        mDatabind.apply {
            tripDetailsDayText.text = TimeUtils.millis2String(details.startTime ?: 0L, MM_DD)
            tripDetailsStartTimeText.text = TimeUtils.millis2String(details.startTime ?: 0L, HH_MM)
            tripDetailsStartStationText.text = details.origin.lastIndexContains()
            tripDetailsEndTimeText.text = TimeUtils.millis2String(details.endTime ?: 0L, HH_MM)
            tripDetailsEndStationText.text = details.destination.lastIndexContains()
            tripDetailsTrainNoText.text = details.trainNo
            addTripDurationText.text =
                DateUtil.turnDayHourMinuteString(details.historyDuration ?: 0L)
            // When waitFlags is 4, the station, bottom and weather sections are hidden and the
            // exit text is shown; this branch gives the toolbar only a title and sets no calendar
            // button.
            if (details.waitFlags == 4L) {
                toolbarBlack.apply {
                    this.title = title
                }.apply {
                    mViewModel.toolbar.value = this
                }
                tripDetailsBgView.visibility = View.GONE
                tripDetailsLayout.visibility = View.GONE
                tripDetailsBottomDesText.visibility = View.GONE
                tripDetailsExitText.visibility = View.VISIBLE
                tripDetailsWeatherLayout.visibility = View.GONE
            } else {
                toolbarBlack.apply {
                    this.title = title
                    rightResId = R.drawable.travel_icon_alarm_clock
                    // Adds the trip to the calendar at once if both calendar permissions are
                    // already granted; otherwise it requests them and adds the trip only in the
                    // success callback.
                    rightOnClickListener = {
                        if (PermissionUtils.isGranted(
                                Manifest.permission.READ_CALENDAR,
                                Manifest.permission.WRITE_CALENDAR
                            )
                        ) {
                            mViewModel.addTravelToCalendar(tripDetails, this@TravelDetailsActivity)
                        } else {
                            PermissionUtil.launchCalendar(object :
                                RequestPermissionImpl(this@TravelDetailsActivity) {
                                override fun onRequestPermissionSuccess() {
                                    super.onRequestPermissionSuccess()
                                    mViewModel.addTravelToCalendar(
                                        tripDetails,
                                        this@TravelDetailsActivity
                                    )
                                }
                            }, RxPermissions(this@TravelDetailsActivity))
                        }
                    }
                }.apply {
                    mViewModel.toolbar.value = this
                }
                tripDetailsLateDescText.text = details.lateDesc
                // A wicket containing a dash is shown as plain prefixed text; otherwise the label
                // and the value get separate colours.
                if (details.wicket?.contains("-") == true) {
                    tripDetailsWicketText.text = "检票口：${details.wicket}"
                } else {
                    SpanUtils.with(tripDetailsWicketText)
                        .append(getString(R.string.travel_jpk)).setForegroundColor(Color.parseColor("#ff3c3c3c"))
                        .append(details.wicket.toString()).setForegroundColor(Color.parseColor("#49BB7B")).create()
                }
                tripDetailsWaitFlagsText.text = details.tripDesc
                // The weather block is hidden when weather is null or empty; otherwise it shows
                // the full destination name, without lastIndexContains, the max/min temperature
                // and the arrival time.
                if (TextUtils.isEmpty(details.weather)) {
                    tripDetailsWeatherLayout.visibility = View.GONE
                } else {
                    weatherEndStationText.text = details.destination
                    weatherTemperatureText.text = "${details.maxTemp}/${details.minTemp}℃"
                    weatherTypeText.text = details.weather
                    endTimeText.text = TimeUtils.millis2String(details.endTime ?: 0L, HH_MM)
                    weatherIconView.loadImage(
                        "https://static.example${details.weatherIcon}",
                        placeholder = R.drawable.travel_icon_weather_defult
                    )
                }
            }
            // With no passengers only tripUserRecycler is hidden; itemTripUserLayout keeps its
            // current visibility.
            if (CollectionUtils.isNotEmpty(details.internalTripPassengerRes)) {
                itemTripUserLayout.visibility = View.VISIBLE
                passengerAdapter.run {
                    val passengerList = details.internalTripPassengerRes
                    tripUserRecycler.visibility = View.VISIBLE
                    // The first two passengers are always shown, the rest only when expanded
                    if ((passengerList?.size ?: 0) > 2) {
                        // Example: five passengers put indices 0–1 in the top list and 2–4 in the
                        // extra list, which starts collapsed.
                        tripUserCheckBox.visibility = View.VISIBLE
                        setList(passengerList?.subList(0, 2))
                        morePassengerAdapter.setList(passengerList?.subList(2, passengerList.size))
                        tripUserBottomRecycler.visibility = View.GONE
                    } else {
                        tripUserCheckBox.visibility = View.GONE
                        setList(passengerList)
                    }
                }
            } else {
                tripUserRecycler.visibility = View.GONE
            }
            // Builds the station timeline from delayInfos in three sections (before the origin,
            // origin to destination, after the destination) as a flat list of group nodes.
            if (details.delayInfos.isNotEmptyList()) {
                val list = details.delayInfos!!
                var startIndex = -1
                var endIndex = -1
                // Mark the origin and destination stations and the stations passed in between
                for (index in list.indices) {
                    val item = list[index]
                    // The first station matching origin sets startIndex, and stations after it get
                    // isArriveStation; the destination match ends the loop first, so the
                    // destination and later stations are not marked.
                    if (item.stationName == details.origin) {
                        item.isStation = true
                        startIndex = index
                    }
                    if (item.stationName == details.destination) {
                        item.isStation = true
                        endIndex = index
                        break
                    }
                    if (startIndex != -1 && index > startIndex) {
                        item.isArriveStation = true
                    }
                }
                // Runs of 8 or more stations are folded into a single group node
                val result = mutableListOf<DelayGroupNode>()
                val lineList1 = mutableListOf<DelayLeafNode>()
                // Example: with startIndex 9, list[0] heads a group whose leaves are indices 1–8;
                // with startIndex 3, indices 0–2 each become their own group. A startIndex of -1
                // gives an empty range and no groups.
                if (startIndex >= 8) {
                    for (index in 1..<startIndex) {
                        lineList1.add(DelayLeafNode(list[index]))
                    }
                    val group1 = DelayGroupNode(lineList1, list[0])
                    result.add(group1)
                } else {
                    for (index in 0..<startIndex) {
                        result.add(DelayGroupNode(lineList1, list[index]))
                    }
                }

                val lineList2 = mutableListOf<DelayLeafNode>()
                val count = endIndex - startIndex
                // With 8 or more steps from origin to destination, the origin heads a group of the
                // stations between them, all marked isLine; e.g. startIndex 2 and endIndex 12 fold
                // 3–11. Otherwise the origin and each station between become separate groups. The
                // destination is always handled by the next section.
                if (startIndex != -1 && count >= 8) {
                    for (index in startIndex + 1..<endIndex) {
                        list[index].run {
                            isLine = true
                            lineList2.add(DelayLeafNode(this))
                        }
                    }
                    list[startIndex].isLine = true
                    val group2 = DelayGroupNode(lineList2, list[startIndex])
                    result.add(group2)
                } else if (startIndex != -1) {
                    for (index in startIndex..<endIndex) {
                        list[index].isLine = true
                        result.add(DelayGroupNode(lineList2, list[index]))
                    }
                }

                val lineList3 = mutableListOf<DelayLeafNode>()
                // With 8 or more stations after the destination, the destination heads a group of
                // the stations before the last one, and the last station gets its own group so it
                // stays visible; e.g. size 20 and endIndex 10 fold 11–18. Otherwise the
                // destination and each later station are separate groups.
                if (endIndex != -1 && list.size - 1 - endIndex >= 8) {
                    for (index in endIndex + 1..<list.size - 1) {
                        lineList3.add(DelayLeafNode(list[index]))
                    }
                    val group3 = DelayGroupNode(lineList3, list[endIndex])
                    result.add(group3)
                    val group4 = DelayGroupNode(mutableListOf(), list[list.size - 1])
                    result.add(group4)
                } else if (endIndex != -1 && endIndex <= list.size - 1) {
                    for (index in endIndex..<list.size) {
                        result.add(DelayGroupNode(lineList3, list[index]))
                    }
                }
                detailsAdapter.setList(result)
            } else {
                // With no delay infos the whole timeline layout is hidden.
                tripDetailsRvLayout.visibility = View.GONE
            }
        }
    }

    private fun initPassengerToggle() {
        // Checking expands the extra passengers and swaps the label; unchecking collapses them
        // again.
        mDatabind.tripUserCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mDatabind.tripUserCheckBox.text = getString(R.string.r_put_away)
                mDatabind.tripUserBottomRecycler.visibility = View.VISIBLE
            } else {
                mDatabind.tripUserCheckBox.text = getString(R.string.r_open)
                mDatabind.tripUserBottomRecycler.visibility = View.GONE
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failure of the trip request, matched by its path template, switches to the error
        // UI; other failed requests get only the base handling.
        if (loadStatus.requestCode == "/v1/user_center/app/trip/get/by/%s") {
            showErrorUi()
        }
    }

    override fun getLoadingView(): View? = mDatabind.tripDetailsScrollView

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retry repeats the trip request with the current TripID.
        mViewModel.onTripDetails(TripID)
    }

    override fun layoutId(): Int = R.layout.travel_activity_details
}
