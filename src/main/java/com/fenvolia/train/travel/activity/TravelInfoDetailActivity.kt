/*
 * Shows one trip's details. It loads the trip through TravelDetailsViewModel using the routed trip
 * id and renders each emitted TripDetailsResponse into the bound layout. initView sets up the
 * three lists and the passenger expand toggle before it requests the trip. The tripDetails
 * observer then calls bindTripDetails, which fills in times, stations, the toolbar menu, weather,
 * passengers and the folded stop list. The toolbar is a single ToolbarBlack instance that is
 * changed in place and posted again to the toolbar LiveData, whose observer applies it. The menu
 * actions call back into the view model to sync, add to the calendar or delete, and a delete
 * result closes the screen.
 */
package com.fenvolia.train.travel.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import com.fenvolia.train.commonservice.travel.bean.response.TripDetailsResponse
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.adapter.DelayGroupNode
import com.fenvolia.train.travel.adapter.DelayLeafNode
import com.fenvolia.train.travel.adapter.TripDetailsAdapter
import com.fenvolia.train.travel.adapter.TripUserAdapter
import com.fenvolia.train.travel.adapter.TripWeatherAdapter
import com.fenvolia.train.travel.app.widget.TripMenuListPop
import com.fenvolia.train.travel.databinding.ActivityTravelInfoDetailBinding
import com.fenvolia.train.travel.viewmodel.TravelDetailsViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions3.RxPermissions
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@Route(path = "/travel/TravelInfoDetailActivity")
class TravelInfoDetailActivity :
    BaseActivityNew<TravelDetailsViewModel, ActivityTravelInfoDetailBinding>() {
    /**
     * ARouter injects this from the extra keyed "trip_Id". It stays empty if the caller passes
     * none, and that empty id is still sent on the first load and on every retry.
     */
    @Autowired(name = "trip_Id")
    @JvmField
    var tripId: String = ""

    /**
     * Receives the grouped stop list built at the end of bindTripDetails.
     */
    private val tripDetailsAdapter = TripDetailsAdapter()
    /**
     * Holds at most the first two passengers when the trip has more than two, otherwise the whole
     * list.
     */
    private val topPassengerAdapter = TripUserAdapter(arrayListOf())
    /**
     * Holds passengers from index 2 onward; its list stays hidden until the checkbox in
     * initExpandToggle is checked.
     */
    private val morePassengerAdapter = TripUserAdapter(arrayListOf())

    /**
     * The latest bound response, kept so the calendar menu action can use it when a permission
     * grant arrives later.
     */
    private var tripDetails: TripDetailsResponse? = null
    /**
     * Kept so each menu callback can dismiss the menu popup before it opens its own dialog or
     * request.
     */
    private var popupView: BasePopupView? = null

    private val textTile: Toolbar by lazy { findViewById<Toolbar>(R.id.public_toolbar) }
    /**
     * This one instance is edited in bindTripDetails and posted again, so the title and menu
     * always reflect the most recent trip.
     */
    private val toolbarBlack by lazy { ToolbarBlack() }

    override fun createObserver() {
        // Each new trip value clears the loading state first and then rebinds the whole screen.
        mViewModel.tripDetails.observe(this) {
            showSuccessUi()
            bindTripDetails(it)
        }
        mViewModel.toolbar.observe(this) {
            textTile.initBlack(it)
        }
        // Any delete result, whatever its value, closes the screen.
        mViewModel.delResult.observe(this) {
            finish()
        }
        mViewModel.syncResult.observe(this) {
            showMessage("同步成功")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Posts the empty toolbar config first, so the toolbar is set up before any trip data
        // arrives.
        mViewModel.toolbar.value = toolbarBlack
        mDatabind.rvTripDetails.layoutManager = LinearLayoutManager(this)
        mDatabind.rvTripDetails.adapter = tripDetailsAdapter
        mDatabind.ryTripUser.layoutManager = LinearLayoutManager(this)
        mDatabind.ryTripUser.adapter = topPassengerAdapter
        mDatabind.ryTripUserBottom.layoutManager = LinearLayoutManager(this)
        mDatabind.ryTripUserBottom.adapter = morePassengerAdapter
        // The toggle listener is attached once here, not in bindTripDetails, so rebinding never
        // stacks listeners.
        initExpandToggle()
        mViewModel.onTripDetails(tripId)
    }

    override fun layoutId(): Int = R.layout.activity_travel_info_detail

    override fun getLoadingView(): View = mDatabind.nslTripDetails

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retry repeats the same load with the same tripId, and a success comes back through the
        // tripDetails observer.
        mViewModel.onTripDetails(tripId)
    }

    @SuppressLint("SetTextI18n")
    private fun bindTripDetails(detail: TripDetailsResponse) {
        tripDetails = detail
        // Times are epoch milliseconds; a null startTime or endTime falls back to 0 and is
        // formatted instead of being left blank.
        mDatabind.tvTripDetailsDay.text = TimeUtils.millis2String(detail.startTime ?: 0L, MM_DD)
        mDatabind.tvTripDetailsStartTime.text = TimeUtils.millis2String(detail.startTime ?: 0L, HH_MM)
        mDatabind.tvTripDetailsStartStation.text = detail.origin.lastIndexContains()
        mDatabind.tvTripDetailsEndTime.text = TimeUtils.millis2String(detail.endTime ?: 0L, HH_MM)
        mDatabind.tvTripDetailsEndStation.text = detail.destination.lastIndexContains()
        mDatabind.tvTripDetailsTrainno.text = detail.trainNo
        mDatabind.tvAddTripDurtion.text = DateUtil.turnDayHourMinuteString(detail.historyDuration ?: 0L)
        val toolbar = toolbarBlack
        toolbar.title = "${TimeUtils.millis2String(detail.startTime ?: 0L, MM_DD)} ${detail.trainNo}"
        toolbar.rightResId = R.drawable.travel_info_menu
        // The menu is rebuilt on each tap and captures this detail, so the sync and delete actions
        // use the trip ids from the most recent bind.
        toolbar.rightOnClickListener = {
            popupView = XPopup.Builder(this@TravelInfoDetailActivity)
                .atView(findViewById(R.id.public_toolbar_right))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(false)
                .offsetX(24)
                .offsetY(-50)
                .asCustom(
                    TripMenuListPop(
                        this@TravelInfoDetailActivity,
                        detail.tripMenuRes,
                        {
                            popupView?.dismiss()
                            CustomerPopView(
                                this,
                                BasePopViewEntry(
                                    messageText = getString(R.string.trip_sync),
                                    messageTextColor = R.color.C3C3C3C,
                                    leftText = getString(R.string.cancel),
                                    rightText = getString(R.string.coupon_confirm),
                                    rightClickListener = {
                                        mViewModel.onTripSync(detail.tripId ?: "")
                                    }
                                )
                            ).showPopupView(this@TravelInfoDetailActivity).toggle()
                        },
                        {
                            popupView?.dismiss()
                            // Both calendar permissions must already be granted to write at once.
                            // Otherwise the request goes through PermissionUtil, and the write
                            // happens only in the success callback.
                            if (PermissionUtils.isGranted(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
                                mViewModel.addTravelToCalendar(tripDetails, this@TravelInfoDetailActivity)
                            } else {
                                PermissionUtil.launchCalendar(object : RequestPermissionImpl(this@TravelInfoDetailActivity) {
                                    override fun onRequestPermissionSuccess() {
                                        super.onRequestPermissionSuccess()
                                        mViewModel.addTravelToCalendar(tripDetails, this@TravelInfoDetailActivity)
                                    }
                                }, RxPermissions(this@TravelInfoDetailActivity))
                            }
                        },
                        {
                            popupView?.dismiss()
                            CustomerPopView(
                                this,
                                BasePopViewEntry(
                                    titleText = getString(R.string.travel_del_trip),
                                    leftText = getString(R.string.cancel),
                                    rightText = getString(R.string.coupon_confirm),
                                    rightClickListener = {
                                        mViewModel.onDelTrip(RemindTripRequest(tripId = detail.tripId))
                                    }
                                )
                            ).showPopupView(this@TravelInfoDetailActivity).toggle()
                        }
                    )
                ).show()
        }
        // Posting the same mutated instance again is what makes the observer apply the new title
        // and menu icon.
        mViewModel.toolbar.value = toolbar
        // Any waitFlags value other than 4 shows the live details. For 4, the background, details
        // block, bottom text, weather and separators are hidden, and the exit text is replaced.
        if (detail.waitFlags != 4L) {
            mDatabind.tvTripDetailsLatedesc.text = detail.lateDesc
            mDatabind.tvTripDetailsExit.text("检票口：${detail.wicket}")
            mDatabind.tvTripDetailsExit.isSelected = true
            mDatabind.tvTripDetailsWaitflags.text = detail.tripDesc
            detail.tripWeather?.let { tripWeather ->
                mDatabind.clTripDetailsWeather.visible()
                // The weather list shows only when weatherInfos passes CollectionUtils.isNotEmpty. Otherwise the
                // noWeatherShowInfo text replaces it. A null tripWeather hides the whole block.
                if (CollectionUtils.isNotEmpty(tripWeather.weatherInfos)) {
                    mDatabind.rvTravelInfoWeather.visible()
                    mDatabind.tvTravelInfoWeatherNo.gone()
                    mDatabind.rvTravelInfoWeather.adapter = TripWeatherAdapter(tripWeather.weatherInfos ?: arrayListOf())
                } else {
                    mDatabind.rvTravelInfoWeather.gone()
                    mDatabind.tvTravelInfoWeatherNo.visible()
                    mDatabind.tvTravelInfoWeatherNo.text(tripWeather.noWeatherShowInfo)
                }
            } ?: run {
                mDatabind.clTripDetailsWeather.gone()
            }
        } else {
            mDatabind.imgTripDetailsBg.visibility = View.GONE
            mDatabind.llTripDetails.visibility = View.GONE
            mDatabind.tvTripDetailsBottomDes.visibility = View.GONE
            mDatabind.tvTripDetailsExit.text("行程结束")
            mDatabind.clTripDetailsWeather.visibility = View.GONE
            mDatabind.lineTravelInfoSeat.gone()
            mDatabind.lineTravelInfoWeather.gone()
        }
        if (CollectionUtils.isNotEmpty(detail.internalTripPassengerRes)) {
            mDatabind.llItemTripUser.visibility = View.VISIBLE
            val passengerList = detail.internalTripPassengerRes
            mDatabind.ryTripUser.visibility = View.VISIBLE
            mDatabind.lineTravelInfoSeat.visible()
            // Example: with 5 passengers, indices 0–1 go to the top list and 2–4 to the hidden
            // bottom list, and the checkbox appears. With 2 or fewer, everything goes on top and
            // there is no checkbox.
            if ((passengerList?.size ?: 0) > 2) {
                mDatabind.cbTripUserCheck.visibility = View.VISIBLE
                topPassengerAdapter.setList(passengerList?.subList(0, 2))
                morePassengerAdapter.setList(passengerList?.subList(2, passengerList.size))
                mDatabind.ryTripUserBottom.visibility = View.GONE
            } else {
                mDatabind.cbTripUserCheck.visibility = View.GONE
                topPassengerAdapter.setList(passengerList)
            }
        } else {
            mDatabind.llItemTripUser.gone()
            mDatabind.lineTravelInfoSeat.gone()
        }
        if (detail.delayInfos.isNotEmptyList()) {
            mDatabind.clTripDetailsRv.visible()
            val infos = detail.delayInfos!!
            var startIndex = -1
            var endIndex = -1
            // The scan stops at the first destination match. If the origin appears more than once
            // before that, the last match wins. Stops after the origin are flagged as arriving,
            // but the destination is not, because the loop breaks before it reaches that check.
            for (i in 0 until infos.size) {
                if (infos[i].stationName == detail.origin) {
                    infos[i].isStation = true
                    startIndex = i
                }
                if (infos[i].stationName == detail.destination) {
                    infos[i].isStation = true
                    endIndex = i
                    break
                }
                if (startIndex != -1 && i > startIndex) {
                    infos[i].isArriveStation = true
                }
            }
            // Without both stations in the stop list there is no ridden segment to draw.
            if (startIndex == -1 || endIndex == -1) {
                mDatabind.clTripDetailsRv.gone()
                // This block is the last thing in the method, so the early return skips only the
                // stop-list build.
                return
            }
            // Runs of 8 or more stations are folded into a single expandable group
            val list = arrayListOf<DelayGroupNode>()
            val array0 = arrayListOf<DelayLeafNode>()
            // Example: if startIndex is 10, station 0 becomes one group with stations 1–9 as its
            // children. If startIndex is 3, stations 0–2 each become a group with no children.
            if (startIndex < 8) {
                for (i in 0 until startIndex) {
                    list.add(DelayGroupNode(array0, infos[i]))
                }
            } else {
                for (i in 1 until startIndex) {
                    array0.add(DelayLeafNode(infos[i]))
                }
                list.add(DelayGroupNode(array0, infos[0]))
            }

            val array = arrayListOf<DelayLeafNode>()
            // Covers the ridden stops from the origin up to but not including the destination, and
            // marks each one isLine. Example: origin 2 and destination 12 give a gap of 10, so
            // station 2 becomes the group with stations 3–11 folded under it.
            if (endIndex - startIndex < 8) {
                for (i in startIndex until endIndex) {
                    infos[i].isLine = true
                    list.add(DelayGroupNode(array, infos[i]))
                }
            } else {
                for (i in startIndex + 1 until endIndex) {
                    infos[i].isLine = true
                    array.add(DelayLeafNode(infos[i]))
                }
                infos[startIndex].isLine = true
                list.add(DelayGroupNode(array, infos[startIndex]))
            }
            val array1 = arrayListOf<DelayLeafNode>()
            // The count here is the number of stops after the destination. Example: with 20 stops
            // and the destination at 5, that count is 14. Station 5 then groups stations 6–18, and
            // station 19 is added separately so the final stop stays visible.
            if (infos.size - 1 - endIndex < 8) {
                for (i in endIndex..infos.size - 1) {
                    list.add(DelayGroupNode(array1, infos[i]))
                }
            } else {
                for (i in endIndex + 1 until infos.size - 1) {
                    array1.add(DelayLeafNode(infos[i]))
                }
                list.add(DelayGroupNode(array1, infos[endIndex]))
                val emptyArray = arrayListOf<DelayLeafNode>()
                list.add(DelayGroupNode(emptyArray, infos[infos.size - 1]))
            }
            // Across the three parts, each stop from 0 to size−1 appears exactly once, either as a
            // group or as a child.
            tripDetailsAdapter.setList(list)
        } else {
            mDatabind.clTripDetailsRv.visibility = View.GONE
        }
    }

    private fun initExpandToggle() {
        // The expansion only opens. Checking the box shows the extra passengers and hides the box,
        // and nothing here hides them again.
        mDatabind.cbTripUserCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mDatabind.ryTripUserBottom.visibility = View.VISIBLE
                mDatabind.cbTripUserCheck.gone()
            }
        }
    }

}
