/*
 * Binds a home-page trip card to an ItemTripBean and wires its actions. convert shows the card,
 * fills it through bindTripData, and lets the close icon confirm and then send a remind request. A
 * successful reply leads to refreshHomeTrip, which fetches the current home trip through
 * requestHomeTrip and then either rebinds the same holder or hides the card and reports the item's
 * position through the view model's statusCode. bindTripData also starts a view-model countdown
 * whose ticks write back into bean.tripInfoRe and trigger the same refresh at zero, while taps on
 * the button grid are routed by type in onButtonClick.
 */
package com.fenvolia.train.home.adapter

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ButtonUI
import com.fenvolia.train.commonres.bean.ButtonsAdapter
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.errorMessage
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.StringUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.travel.bean.ItemTripBean
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import com.fenvolia.train.home.R
import com.fenvolia.train.home.fragment.HomePageFragment
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.toast
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import rxhttp.awaitResult

/**
 * @Description 行程Item
 */
class TripItemBinder(
    private val baseViewModel: HomePageViewModel,
    private val iHomeService: IHomeService,
    private val homePageFragment: HomePageFragment
) :
    QuickItemBinder<ItemTripBean>() {

    override fun getLayoutId(): Int = R.layout.view_trip_main
    /**
     * The flag belongs to the binder instance, not to each item. Only the first button list bound
     * while it is true gets the divider decoration, and later binds skip adding another one.
     */
    var needDivider = true
    /**
     * Reads its views from holder.itemView on every call, so the same holder can be rebound from
     * refreshHomeTrip without going through the adapter.
     */
    override fun convert(holder: BaseViewHolder, data: ItemTripBean) {
        val tvMainTripClose = holder.itemView.findViewById<ImageView>(R.id.tv_main_trip_close)
        val clHomeTripItem = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_home_trip_item)
        // The card is made visible again because refreshHomeTrip may have hidden it with
        // visibleOrGone when the trip list came back empty.
        clHomeTripItem.visible()
        bindTripData(holder, data.tripInfoRe, data)
        // Closing the card is not immediate. A confirmation popup is shown first, and only its
        // right-hand button sends the request.
        tvMainTripClose.onClick {
            val entryModel = BasePopViewEntry(
                messageText = "确定后，首页将不再显示此行程信息，您还可以在“我的”页面点击“我的行程”查看。",
                messageTextColor = R.color.C3C3C3C,
                leftText = StringUtils.getString(R.string.think_again),
                rightText = StringUtils.getString(R.string.confirm_close),
                leftTextColor = R.color.home_868F95,
                rightTextColor = R.color.home_ff007aff,
                rightClickListener = {
                    rxHttpRequestNew(baseViewModel) {
                        // Sends the trip id, converted with toStrings, together with the literal
                        // "0". The reply goes to handleRemindResponse, which refreshes this card
                        // only when the call succeeds.
                        onRequest = {
                            HomeRepository.onHomeTripRemind(
                                RemindTripRequest(
                                    "0",
                                    data.tripInfoRe?.tripId.toStrings()
                                )
                            )
                                .awaitResult { it.handleRemindResponse(clHomeTripItem, holder, data) }
                        }
                        // A transport or parsing failure only shows a toast and leaves the card
                        // unchanged.
                        onErrorNew = {
                            toast(it.errorMessage)
                        }
                    }
                }
            )
            val customerPopView = CustomerPopView(
                context,
                entryModel
            )
            // toggle is applied to the popup wrapper built from this binder's context.
            customerPopView.showPopupView(context).toggle()
        }
    }

    /**
     * Callback-style fetch of the current home trip. Every outcome of the request reaches action,
     * except when the user is not logged in.
     */
    private fun requestHomeTrip(
        viewModel: BaseViewModel,
        action: (TripInfoRe?) -> Unit
    ) {
        // With no login, action is never called, so callers such as refreshHomeTrip leave the card
        // as it is.
        if (!isLogin()) return
        rxHttpRequestNew(viewModel) {
            onRequest = {
                HomeRepository.onHomeTrip()
                    .awaitResult {
                        // A successful reply with a non-empty trip is passed straight on.
                        if (it.isSuccess && it.data.isNotEmptyObj()) {
                            action(it.data)
                        } else {
                            // A failed or empty reply still hands its data to action, which may be
                            // null. The server message is then shown as well.
                            action(it.data)
                            it.msg.showMessage()
                        }
                    }
            }
            // On a request error, action receives null, so refreshHomeTrip treats it as "no trip"
            // and hides the card.
            onErrorNew = {
                action(null)
                it.errorMessage.showMessage()
            }
        }
    }

    /**
     * Extension on the remind reply. It needs the layout, holder and bean so that a successful
     * reply can refresh this exact card.
     */
    private fun ApiResponse<String>.handleRemindResponse(
        layout: ConstraintLayout,
        holder: BaseViewHolder,
        bean: ItemTripBean
    ) {
        if (isSuccess) {
            refreshHomeTrip(layout, holder, bean)
        } else {
            msg.showMessage()
        }
    }

    /**
     * 行程Item按钮item点击
     */
    private fun onButtonClick(
        it: ButtonUI,
        bean: ItemTripBean
    ) {
        // Routes by ButtonUI.type: 0 opens trip detail, 1 queries tickets, 2 opens ticket order
        // detail, 3 opens hotel search and 4 opens meal ordering. Any other type does nothing.
        when (it.type) {
            0 -> {
                //行程详情
                val bundle = Bundle()
                bundle.putString("trip_Id", bean.tripInfoRe?.tripId)
                "/travel/TravelInfoDetailActivity".navigation(
                    context,
                    bundle
                )
            }

            1 -> {
                //查询车票
                val minuteDelete = bean.tripInfoRe?.minuteDelete ?: 0L
                // A ticket query is only made while minuteDelete is positive. For example, a value
                // of 0 or null makes the tap do nothing.
                if (minuteDelete > 0) {
                    bean.tripInfoRe?.let {
                        // The travel date is formatted from startTime as YYYY_MM_DD, and a null
                        // startTime falls back to epoch millis 0.
                        val strs = TicketListRequest(
                            it.origin.toString(),
                            it.destination.toString(),
                            TimeUtils.date2String(
                                TimeUtils.millis2Date(it.startTime ?: 0L),
                                YYYY_MM_DD
                            ),
                            trainNo = it.trainNo
                        )
                        baseViewModel.queryTicket(strs)
                    }
                }
            }

            2 -> {
                //车票订单详情
                "/ticket/TicketOrderDetailActivity".navigation(
                    homePageFragment.requireActivity(),
                    bundleOf("ticket_key_seat_response" to SeatResponse(orderId = bean.tripInfoRe?.orderId))
                )
            }

            3 -> {
                //订酒店
                bean.tripInfoRe?.let {
                    // Navigation happens inside the callback of getCityCode, so hotel search opens
                    // only after that lookup hands back the region and date objects.
                    iHomeService.getCityCode(baseViewModel, it) { hotelRegionAll, hotelDateBean ->
                        "/hotel/HotelSearchActivity".navigation(
                            context,
                            bundleOf(
                                "hotel_region_all" to hotelRegionAll,
                                "hotel_home_bean" to hotelDateBean,
                                "hotel_templates_list_response" to HotelTemplatesListResponse()
                            )
                        )
                    }
                }
            }
            4 -> {
                //外卖订餐
                val value = bean.tripInfoRe?.startTime ?: 0L
                // Meal ordering is limited to the departure day. For example, a startTime falling
                // tomorrow shows the toast with tomorrow's MM_DD date instead of opening the page.
                if (TimeUtils.isToday(value)) {
                    // Any null trip field is interpolated as the text "null" into this query
                    // string.
                    val url =
                        "/gf-h5-order/#/MainPage?trainNo=${bean.tripInfoRe?.trainNo}&startValue=${bean.tripInfoRe?.origin}&endValue=${bean.tripInfoRe?.destination}&carriage=${bean.tripInfoRe?.carriageNo}&site=${bean.tripInfoRe?.seatNumber}&source=railapp"
                    "/web/WebViewActivity".navigation(
                        context,
                        bundleOf("web_url" to url)
                    )
                } else {
                    ToastUtils.showShort(
                        "暂时只支持在出发当日订餐，请在${
                            TimeUtils.millis2String(
                                value,
                                MM_DD
                            )
                        }再来哦~"
                    )
                }
            }
        }
    }

    private fun bindTripData(
        holder: BaseViewHolder,
        re: TripInfoRe?,
        bean: ItemTripBean
    ) {
        // A null trip leaves the previously bound views untouched.
        if (re == null) return
        // Stores the trip on the bean, so the click handlers and countdown callbacks later read
        // this latest value.
        bean.tripInfoRe = re
        val tvMainTripTime = holder.itemView.findViewById<TextView>(R.id.tv_main_trip_time)
        val tvMainPageMinuteDelete =
            holder.itemView.findViewById<TextView>(R.id.tv_main_page_minute_delete)
        val tvTripStartTime = holder.itemView.findViewById<TextView>(R.id.tv_trip_start_time)
        val tvTripEndTime = holder.itemView.findViewById<TextView>(R.id.tv_trip_end_time)
        val tvTripTrainno = holder.itemView.findViewById<TextView>(R.id.tv_trip_trainno)
        val tvTripStartStation = holder.itemView.findViewById<TextView>(R.id.tv_trip_start_station)
        val tvTripEndStation = holder.itemView.findViewById<TextView>(R.id.tv_trip_end_station)
        val tvTripDes = holder.itemView.findViewById<TextView>(R.id.tv_trip_des)
        val tvBanner = holder.itemView.findViewById<TextView>(R.id.tv_banner)
        val tvMainPageDes = holder.itemView.findViewById<TextView>(R.id.tv_main_page_des)
        val tvTripSeat = holder.itemView.findViewById<TextView>(R.id.tv_trip_seat)
        val tvTripTravelday = holder.itemView.findViewById<TextView>(R.id.tv_trip_travelday)
        val rvButtons = holder.itemView.findViewById<RecyclerView>(R.id.rvButtons)
        // The button list is only rebuilt when the trip has buttons. Otherwise rvButtons keeps
        // whatever adapter it already had.
        if (bean.tripInfoRe?.tripButtons.isNotEmptyList()) {
            val mAdapter = ButtonsAdapter(bean.tripInfoRe?.tripButtons!!)
            // The span count equals the button count, so all buttons share one row. For example,
            // three buttons give three spans with one button each.
            rvButtons.init(
                GridLayoutManager(
                    context,
                    bean.tripInfoRe?.tripButtons?.size!!
                ), mAdapter
            )
            if (needDivider) {
                context.dividerBuilder()
                    .color(Color.parseColor("#A8D2FF"))
                    .size(1, 0)
                    .insets(28, 28)
                    .build()
                    .addTo(rvButtons)
                needDivider = false
            }
            // The listener receives the bean rather than re, so a later rebind that replaces
            // bean.tripInfoRe is seen by onButtonClick.
            mAdapter.setNbOnItemClickListener { adapter, _, position ->
                onButtonClick(adapter.getItem(position) as ButtonUI, bean)
            }
        }
        tvMainTripTime.text(TimeUtils.millis2String(re.startTime ?: 0L, MM_DD))
        // A positive minuteDelete selects the minuteDelete countdown and its text. Otherwise the
        // countdown runs on distanceArrivalTime, defaulting to 0 when null.
        if ((re.minuteDelete ?: 0L) > 0) {
            baseViewModel.startCountDown(re.minuteDelete ?: 0L) {
                tvMainPageMinuteDelete.text(
                    String.format(
                        StringUtils.getString(R.string.home_fchys),
                        DateUtil.turnTimeString(it)
                    )
                )
                // Each tick is written back, so the ticket-query check at type 1 sees the
                // remaining value.
                bean.tripInfoRe?.minuteDelete = it
                // Reaching zero re-fetches the trip. A null layout is passed, so visibility is not
                // touched on this path.
                if (it == 0L) {
                    refreshHomeTrip(null, holder, bean)
                }
            }
        } else {
            baseViewModel.startCountDown(re.distanceArrivalTime ?: 0L) {
                tvMainPageMinuteDelete.text(
                    String.format(
                        StringUtils.getString(R.string.home_jldzhys),
                        DateUtil.minuteTo2Format2(it)
                    )
                )
                // Stores the remaining arrival time on the bean in the same way as the
                // minuteDelete branch.
                bean.tripInfoRe?.distanceArrivalTime = it
                if (it == 0L) {
                    refreshHomeTrip(null, holder, bean)
                }
            }
        }
        tvTripStartTime.text(TimeUtils.millis2String(re.startTime ?: 0L, HH_MM))
        tvTripEndTime.text(TimeUtils.millis2String(re.endTime ?: 0L, HH_MM))
        tvTripTrainno.text(re.trainNo)
        tvTripStartStation.text(re.origin.lastIndexContains())
        tvTripEndStation.text(re.destination.lastIndexContains())
        tvTripDes.text(re.lateDesc)
        tvBanner.text(re.wicket)
        // Selecting the view is what lets a TextView with marquee ellipsizing scroll its text.
        tvBanner.isSelected = true
        tvMainPageDes.text(re.tripDesc)
        // Carriage and seat number are concatenated before being passed to sub7String.
        tvTripSeat.text(
            StringUtil.sub7String(re.carriageNo + re.seatNumber)
        )
        // A positive day offset is shown as, for example, "+1" for 1. Otherwise the text is
        // cleared so a reused view does not keep an old value.
        if ((re.travelDayInfo ?: 0L) > 0) {
            tvTripTravelday.text("+" + re.travelDayInfo)
        } else {
            tvTripTravelday.text("")
        }
    }

    /**
     * clHomeTripItem is nullable. Callers from the close flow pass the card so it can be hidden,
     * while countdown callers pass null.
     */
    private fun refreshHomeTrip(
        clHomeTripItem: ConstraintLayout?,
        holder: BaseViewHolder,
        data: ItemTripBean
    ) {
        requestHomeTrip(baseViewModel) {
            // The card is shown only when the fetched trip is non-empty. A null or empty trip
            // hides it.
            clHomeTripItem?.visibleOrGone(it.isNotEmptyObj())
            // A non-empty trip rebinds into the same holder and bean. Otherwise this item's
            // position is published through statusCode so observers of the view model can react to
            // the trip disappearing.
            if (it.isNotEmptyObj()) {
                bindTripData(holder, it, data)
            } else {
                //表示无行程
                baseViewModel.statusCode.value = data.position
            }
        }
    }
}
