/*
 * Binds one trip card in the order list: a full bind fills the card from the trip record or shows
 * the no-trip layout, and a payload bind redraws only the departure countdown line. The card's
 * action buttons go into a nested grid with one column per button. A click on a button is routed
 * by its type to screen navigation, a rebooking query through the home service, or a meal-ordering
 * reminder. The view model and home service given to the constructor are passed into those service
 * calls, and the rebooking query is handed the view model's ticket list.
 */
package com.fenvolia.train.order.adapter

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ButtonUI
import com.fenvolia.train.commonres.bean.ButtonsAdapter
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.view.MarqueeTextView
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.order.R
import com.fenvolia.train.order.app.bean.ItemTravelBean
import com.fenvolia.train.order.viewmodel.OrderPageViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class TravelItemBinder(private val viewModel : OrderPageViewModel, private val homeService: IHomeService?) : QuickItemBinder<ItemTravelBean>() {

    /**
     * A full bind runs for each new or fully refreshed card; because views are recycled, each
     * branch sets the visibility of both the trip and no-trip layouts.
     */
    override fun convert(holder: BaseViewHolder, data: ItemTravelBean) {
        val rvButtons = holder.getView<RecyclerView>(R.id.rvButtons)
        val clTravel = holder.getView<ConstraintLayout>(R.id.order_cl_travel)
        val travelStation = holder.getView<TextView>(R.id.order_travel_station)
        val minuteDelete = holder.getView<TextView>(R.id.order_travel_minute_delete)
        val startTime = holder.getView<TextView>(R.id.order_travel_start_time)
        val endTime = holder.getView<TextView>(R.id.order_travel_end_time)
        val startStation = holder.getView<TextView>(R.id.order_travel_start_station)
        val endStation = holder.getView<TextView>(R.id.order_travel_end_station)
        val statue = holder.getView<TextView>(R.id.order_travel_statue)
        val seat = holder.getView<TextView>(R.id.order_travel_seat)
        val ticketName = holder.getView<TextView>(R.id.order_ticket_name)
        val ticketTime = holder.getView<TextView>(R.id.order_ticket_time)
        val train = holder.getView<TextView>(R.id.order_travel_train)
        val allTime = holder.getView<TextView>(R.id.order_travel_all_time)
        val wicket = holder.getView<MarqueeTextView>(R.id.order_travel_wicket)
        val day = holder.getView<TextView>(R.id.order_travel_day)
        val clNoTravel = holder.getView<ConstraintLayout>(R.id.order_cl_no_travel)
        // Buttons come from the trip itself, so a null trip or an empty list falls to the branch
        // that clears the grid.
        var buttons = data.travel?.tripButtons
        if (isNotEmptyList(buttons)) {
            val buttonsAdapter = ButtonsAdapter(buttons!!, true).apply {
                // The span count equals the button count, so with the default span size of one all
                // buttons share a single row; for example, 4 buttons give 4 equal columns. A new
                // adapter and layout manager are set on every bind.
                rvButtons.init(
                    layoutManager = GridLayoutManager(this@TravelItemBinder.context, buttons!!.size),
                    adapter = this
                )
            }
            // Draws 1px light-blue separators between the button cells, inset 28 at each end. The
            // card is bound again on each refresh, so the divider is added only once.
            if (rvButtons.itemDecorationCount == 0) {
                context.dividerBuilder().color(Color.parseColor("#A8D2FF")).size(1, 0).insets(28,28).build().addTo(rvButtons)
            }
            // data.travel cannot be null here, because a non-empty button list was read from it.
            buttonsAdapter.setNbOnItemClickListener { quickAdapter, _, position ->
                val item = quickAdapter.getItem(position) as ButtonUI
                handleButtonClick(item,data.travel!!)
            }
        } else {
            // Clearing the adapter keeps a recycled card from showing the previous trip's buttons.
            rvButtons.adapter = null
        }
        // A null isHas is treated like false; the hidden trip views keep their old text but are
        // not visible.
        if (data.isHas != true) {
            clTravel.gone()
            clNoTravel.visible()
        } else {
            clTravel.visible()
            clNoTravel.gone()
            // Times are epoch millis; a missing value falls back to 0 before it is formatted with
            // HH_MM.
            startTime.text(TimeUtils.millis2String(data.travel?.startTime ?: 0,HH_MM))
            endTime.text(TimeUtils.millis2String(data.travel?.endTime ?: 0, HH_MM))
            startStation.text(lastIndexContains(data.travel?.origin))
            endStation.text(lastIndexContains(data.travel?.destination))
            // Carriage number and seat number are run together, followed by a space and the seat
            // value.
            seat.text("${data.travel?.carriageNo}${data.travel?.seatNumber} ${data.travel?.seat}")
            ticketTime.text(TimeUtils.millis2String(data.travel?.startTime ?: 0L, YYYY_MM_DD))
            train.text(data.travel?.trainNo)
            // The duration comes from historyDuration (0 when missing), is formatted by DateUtil
            // and is prefixed with the literal 全程.
            allTime.text("全程${DateUtil.turnDayHourMinuteString(data.travel?.historyDuration ?: 0)}")
            ticketName.visibleOrGone(!data.travel?.passenger.isNullOrEmpty())
            ticketName.text(data.travel?.passenger)
            // The day-offset badge shows only when travelDayInfo is positive; a value of 1 renders
            // "+1". When the value is null or 0 the view is hidden, so its text does not matter.
            day.visibleOrGone(data.travel?.travelDayInfo ?: 0 > 0)
            day.text("+" + data?.travel?.travelDayInfo)
            // A waitFlags value of 3 replaces the gate line with the trip description and heads
            // the card with the destination. Any other value, including null, shows the gate and a
            // heading built from the origin.
            if (data.travel?.waitFlags?.toInt() == 3) {
                statue.visible()
                wicket.gone()
                statue.text(data.travel?.tripDesc)
                travelStation.text("目的地 ${lastIndexContains(data.travel?.destination)}")
            } else {
                statue.gone()
                wicket.visible()
                wicket.text("检票口:" + data.travel?.wicket)
                // Marking the view selected lets a marquee-ellipsized TextView scroll the gate
                // text.
                wicket.isSelected = true
                travelStation.text("${lastIndexContains(data.travel?.origin)}出发")
            }
            // While minuteDelete is positive, the line counts down to departure, with the dark
            // colour on the value between muted labels. If the formatted time contains 天, the 预计
            // prefix is dropped and 后出发 replaces 后发车. Otherwise the line shows the remaining
            // journey time from distanceArrivalTime. The payload bind repeats this block and must
            // be kept in step with it.
            if ((data.travel?.minuteDelete ?: 0) > 0) {
                val time = DateUtil.minuteTo2Format(data.travel?.minuteDelete ?: 0)
                SpanUtils.with(minuteDelete)
                    .append(if (time.contains("天")) "" else "预计 ").setForegroundColor(Color.parseColor("#6F93BD"))
                    .append(time).setForegroundColor(Color.parseColor("#304673"))
                    .append(if (time.contains("天")) " 后出发" else " 后发车").setForegroundColor(Color.parseColor("#6F93BD")).create()
            } else {
                SpanUtils.with(minuteDelete).append("预计全程剩余 ").setForegroundColor(Color.parseColor("#6F93BD"))
                    .append(DateUtil.minuteToFormat(data.travel?.distanceArrivalTime ?: 0))
                    .setForegroundColor(Color.parseColor("#304673"))
                    .create()
            }
        }
    }

    /**
     * Dispatches on ui.type 0 to 4, and any other type does nothing; re is the trip of the card
     * whose button was tapped.
     */
    private fun handleButtonClick(ui: ButtonUI,re: TripInfoRe) {
        when (ui.type) {
            //行程详情
            0 -> "/travel/TravelInfoDetailActivity".navigation(context, Bundle().apply {
                putString("trip_Id", re.tripId)
            })
            //改签
            1 -> {
                val requestBo = TicketListRequest();
                // Rebooking goes ahead only while departure is still ahead. The request carries
                // the departure day formatted as YYYY_MM_DD, the trip's stations as strings and
                // the train number.
                if ((re.minuteDelete ?: 0) > 0) {
                    val date = TimeUtils.millis2Date(re.startTime ?: 0)
                    val instance =
                        TimeUtils.date2String(date, YYYY_MM_DD)
                    requestBo.ticketDate = instance
                    requestBo.toStation = re.destination.toString()
                    requestBo.fromStation = re.origin.toString()
                    requestBo.trainNo = re.trainNo
                     // With a null homeService, the safe call skips the query without any message.
                     homeService?.onTripQueryTicketReq(
                        viewModel = viewModel,
                        request = requestBo,
                        data = viewModel.ticketList
                    )
                } else showMessage("已过发车时间，请您选择其他车次。")
            }
            //退票
            2 -> {
                val bundle = Bundle()
                // The order detail screen gets a SeatResponse built only from the trip's order id.
                bundle.putParcelable("ticket_key_seat_response", SeatResponse(re.orderId))
                "/ticket/TicketOrderDetailActivity".navigation(context, bundle)
            }
            //预约酒店
            3 -> {
                // Navigation runs inside the callback, so the hotel search opens only after
                // getCityCode delivers the region and date values. A null homeService opens
                // nothing.
                homeService?.getCityCode(viewModel,re){
                    hotelRegionAll, hotelDateBean ->
                    "/hotel/HotelSearchActivity".navigation(
                        context, bundleOf(
                            Pair("hotel_region_all", hotelRegionAll),
                            Pair("hotel_home_bean", hotelDateBean)
                        )
                    )
                }
            }
            //订餐
            4 -> {
                val startTime = re.startTime ?: 0
                // Meal ordering is offered only on the departure day; the web page gets the train,
                // stations, carriage and seat as query parameters.
                if (TimeUtils.isToday(startTime)) {
                    val url =
                        "/gf-h5-order/#/MainPage?trainNo=${re.trainNo}&startValue=${re.origin}&endValue=${re.destination}&carriage=${re.carriageNo}&site=${re.seatNumber}&source=gaolv"
                    "/web/WebViewActivity".navigation(context, bundleOf(Pair("web_url", url)))
                } else {
                    // On any other day, a reminder dialog names the departure date in MM_DD form.
                    val s = TimeUtils.millis2String(startTime, MM_DD)
                    val dialog =  BaseCenterSheetView(context,BasePopViewEntry(titleText = StringUtils.getString(R.string.r_reminder), messageText = "暂时只支持在出发当日订餐，请在${s}再来哦~", singleText = "我知道了")).showPopupView(context)
                    dialog.toggle()
                }
            }
        }
    }

    /**
     * This partial bind handles only an Int payload of 0, which redraws the countdown line. Other
     * payloads are ignored, so the rest of the card keeps its earlier content.
     */
    override fun convert(holder: BaseViewHolder, data: ItemTravelBean, payloads: List<Any>) {
        payloads.forEach {
            val view = holder.getView<TextView>(R.id.order_travel_minute_delete)
            if (it is Int) {
                when (it) {
                    // payload 0 refreshes only the countdown text
                    0 -> {
                        if ((data.travel?.minuteDelete ?: 0) > 0) {
                            val time = DateUtil.minuteTo2Format(data.travel?.minuteDelete ?: 0)
                            SpanUtils.with(view)
                                .append(if (time.contains("天")) "" else "预计 ").setForegroundColor(Color.parseColor("#6F93BD"))
                                .append(time).setForegroundColor(Color.parseColor("#304673"))
                                .append(if (time.contains("天")) " 后出发" else " 后发车").setForegroundColor(Color.parseColor("#6F93BD")).create()
                        } else {
                            SpanUtils.with(view).append("预计全程剩余 ").setForegroundColor(Color.parseColor("#6F93BD"))
                                .append(DateUtil.minuteToFormat(data.travel?.distanceArrivalTime ?: 0))
                                .setForegroundColor(Color.parseColor("#304673"))
                                .create()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.order_travel_layout
    }
}
