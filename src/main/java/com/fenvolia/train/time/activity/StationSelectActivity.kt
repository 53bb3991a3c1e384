/*
 * Lets the user pick a departure and an arrival station from one train's stop list, then either
 * looks up tickets for that leg or saves it as a trip. The screen reads a StationSelectActionBean
 * from the intent, fills the list adapter from it and passes each click to StationSelectViewModel.
 * The view model reports back through LiveData, which redraws the route title, the stop list and
 * the button group. The bottom button queries tickets when isGetTicket is set and otherwise adds a
 * trip, asking for login first if needed. A successful add stores the returned id in trainFilter
 * and opens a dialog that can jump to the trip detail.
 */
package com.fenvolia.train.time.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.TitleTwoButtonDoneInvokeDialog
import com.fenvolia.train.commonsdk.utils.DateUtil
import com.fenvolia.train.commonservice.timetable.bean.StationSelectActionBean
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.service.ITravelService
import com.fenvolia.train.time.R
import com.fenvolia.train.time.adapter.StationSelectDialogAdapter
import com.fenvolia.train.time.databinding.TimeActivityStationSelectBinding
import com.fenvolia.train.time.viewmodel.StationSelectViewModel
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/time/StationSelectActivity")
class StationSelectActivity : BaseActivityNew<StationSelectViewModel, TimeActivityStationSelectBinding>() {

    /**
     * Filled by ARouter injection from this path and passed to the view model's addTrip; it stays
     * null if no service is found.
     */
    @Autowired(name = "/travel/service/ITravelServiceImpl")
    @JvmField
    var travelService: ITravelService? = null

    /**
     * A missing extra falls back to an empty StationSelectActionBean, so later reads of actionBean
     * never see null.
     */
    private val actionBeanLazy = lazy { intent.extras?.getParcelable<StationSelectActionBean>("station_select_info") ?: StationSelectActionBean() }
    private val actionBean by actionBeanLazy

    private val stationAdapterLazy = lazy {
        // The adapter starts with the stop list from the intent, or an empty list when it has
        // none.
        StationSelectDialogAdapter(actionBean.stationList ?: arrayListOf())
    }

    private val stationAdapter by stationAdapterLazy

    private val titleDialogLazy = lazy {
        TitleTwoButtonDoneInvokeDialog(this,
            BasePopViewEntry(leftClickListener = { finish() },
                titleText = getString(R.string.time_xctjcg),
                leftText = getString(R.string.time_fh),
                rightText = getString(R.string.time_ckxc),
                leftTextColor = R.color.ff868f95,
                rightClickListener = {
                    // Close this screen once the trip detail page has been opened
                    "/travel/TravelInfoDetailActivity".navigation(this, Bundle().apply {
                        // trainFilter holds the id from addTripResultLiveData, which is assigned
                        // before this dialog is shown, so the detail page gets the new trip.
                        putString("trip_Id", mViewModel.trainFilter)
                    }) {
                        finish()
                    }
                }))
    }

    private val titleDialog by titleDialogLazy

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(title = "${TimeUtils.date2String(actionBean.carDate, MM_DD)}  ${actionBean.carNum}")
        )

        // The same isGetTicket flag picks the button label here and the action in the click
        // handler below.
        mDatabind.btAddDone.text(if (actionBean.isGetTicket) getString(R.string.time_qxzx) else getString(R.string.time_qdtj))

        mDatabind.btAddDone.onClick {
            if (actionBean.isGetTicket) {
                // The ticket request is refilled on every click from the currently selected
                // stations, so it follows the latest selection.
                mViewModel.ticketRequest.ticketDate = TimeUtils.date2String(actionBean.carDate, YYYY_MM_DD)
                mViewModel.ticketRequest.toStation = mViewModel.toStation
                mViewModel.ticketRequest.fromStation = mViewModel.fromStation
                mViewModel.ticketRequest.trainNo = actionBean.carNum
                mViewModel.queryTicketList(mViewModel.ticketRequest, true)
            } else {
                if (isLogin()) {
                    addTrip()
                } else {
                    // Nothing runs in this callback; the trip is added by the loginSuccess
                    // observer in createObserver once login succeeds.
                    jumpByLogin {

                    }
                }
            }

        }

        mDatabind.rvStationList.adapter = stationAdapter
        // The view model gets the original list and the clicked position, and its results come
        // back through the LiveData observed in createObserver.
        stationAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.selectStation(actionBean.stationList, position)
        }
    }

    override fun createObserver() {
        mViewModel.ticketListLiveData.observe(this) {
            val size = it?.trainItemList?.size ?: 0
            // A null result or an empty train list does nothing; otherwise only the first train
            // item is opened, so the non-null assertion below cannot fail.
            if (size > 0) {
                "/ticket/TicketTrainDetailActivity".navigation(bundle = Bundle().apply {
                    putParcelable("ticket_train_item", it?.trainItemList!![0])
                })
            }
        }
        mViewModel.addTripResultLiveData.observe(this) {
            mViewModel.trainFilter = it
            titleDialog.showPopupView(this).toggle()
        }
        mViewModel.titleLiveData.observe(this) {
            // Null names and colors become empty strings, and an empty color leaves that part of
            // the span uncolored.
            setTrainRouteSpan(startName = it.startName ?: "", startColor = it.startColor ?: "", endName = it.endName ?: "", endColor = it.endColor ?: "")
        }
        mViewModel.toastLiveData.observe(this) {
            // This writes to the same view that setTrainRouteSpan fills, so whichever update comes
            // last is what shows.
            mDatabind.tvStationName.text = it
        }
        mViewModel.submitEnabledLiveData.observe(this) {
            // The submit button group is shown only while the view model reports the selection as
            // complete.
            mDatabind.groupButton.visibleOrGone(it)
        }
        mViewModel.stationListLiveData.observe(this) {
            stationAdapter.setList(it)
        }

        eventViewModel.loginSuccess.observe(this) {
            if (it) {
                addTrip()
            }
        }
    }

    /**
     * The date and time strings are joined with a space so that they parse with
     * mViewModel.dateFormat. The same joined strings become startTime and endTime of the request.
     */
    private fun addTrip() {
        // Trip duration in minutes between departure and arrival
        val timeMinutes = DateUtil.minuteBetween(TimeUtils.string2Date("${mViewModel.fromDate} ${mViewModel.fromTime}", mViewModel.dateFormat),
            TimeUtils.string2Date("${mViewModel.toDate} ${mViewModel.toTime}", mViewModel.dateFormat))
        mViewModel.apply {
            addTrip(travelService, AddTripRequest(trainNo = actionBean.carNum ?: "", startTime = fromDate + " $fromTime", endTime = toDate + " $toTime", origin = fromStation, destination = toStation, historyDuration = timeMinutes))
        }
    }

    /**
     * The result reads start name, train icon, end name. Each color is applied only when it is not
     * empty and must be a string that Color.parseColor accepts.
     */
    private fun setTrainRouteSpan(startName: String, startColor: String, endName: String, endColor: String) {
        SpanUtils.with(mDatabind.tvStationName)
            .append(startName)
            .apply { if (startColor.isNotEmpty()) setForegroundColor(Color.parseColor(startColor)) }
            .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .appendImage(R.drawable.icon_train, 2)
            .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(endName)
            .apply { if (endColor.isNotEmpty()) setForegroundColor(Color.parseColor(endColor)) }
            .create()
    }

    override fun layoutId(): Int = R.layout.time_activity_station_select

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // A failed left-ticket query shows a dedicated message. Every other failure goes to the
        // base handler.
        if (loadStatus.requestCode == "/v1/train/app/api/train_query/left_ticket") {
            showMessage(getString(R.string.time_dqccwfdp))
        } else {
            super.onRequestError(loadStatus)
        }
    }
}
