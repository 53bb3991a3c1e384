/*
 * Binds one trip record to each list row and gives each row a grid of action buttons. convert
 * first calls bindButtons, then uses isDay, isShow and waitFlags to choose which header, summary
 * card or collapsed line is visible, and fills in times, stations, seat and countdown text. A
 * button's type decides what happens: open a detail screen, open a meal web page, open a ticket
 * order, re-query tickets through iHomeService, or open a hotel search after a city-code lookup.
 * mViewModel is passed into both service calls, and its ticketData receives the re-query. Each
 * branch sets visibility both ways, so a recycled row does not keep the previous trip's layout.
 */
package com.fenvolia.train.travel.adapter

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.fenvolia.train.commonres.utils.StringUtil
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.viewmodel.TravelFragmentViewModel

/**
 * The list is handed to BaseQuickAdapter as its data. iHomeService may be null; when it is, the
 * ticket re-query (type 1) and the hotel search (type 3) silently do nothing because both calls
 * use a safe call.
 */
class TravelAdapter(
    list: ArrayList<TripInfoRe>,
    private val iHomeService: IHomeService? = null,
    val mViewModel: TravelFragmentViewModel,
) : BaseQuickAdapter<TripInfoRe, BaseViewHolder>(
    R.layout.travel_item, list
) {
    var isEnabled = true

    private fun bindButtons(
        helper: BaseViewHolder,
        item: TripInfoRe
    ) {
        //按钮s
        val rvButtons = helper.itemView.findViewById<RecyclerView>(R.id.rvButtons)
        // Clearing the adapter first means a recycled row whose new trip has no buttons does not
        // keep showing the previous trip's buttons.
        rvButtons.adapter = null
        item.tripButtons?.let {
            // With a null or empty button list this block does nothing and rvButtons is left
            // without an adapter.
            if (it.isNotEmptyList()) {
                val adapter = ButtonsAdapter(
                    it,
                    false
                )
                // The span count equals the number of buttons, so every button sits in one row of
                // equal-width cells; for example, three buttons give a three-column grid.
                rvButtons.init(
                    GridLayoutManager(
                        context,
                        it.size
                    ), adapter
                )
                // Rows are recycled, so the divider is added only once per button list.
                if (rvButtons.itemDecorationCount == 0) {
                    val spacing = context.dividerBuilder().color(Color.parseColor("#C5CAD4"))
                        .size(1, 0).insets(40, 40).build()
                    spacing.addTo(rvButtons)
                }
                // Dispatches on ButtonUI.type: 0 opens trip details, 4 opens meal ordering, 2
                // opens the ticket order, 1 re-queries tickets and 3 opens hotel search; any other
                // type is ignored.
                adapter.setNbOnItemClickListener { clickAdapter, _, position ->
                    val ui = clickAdapter.getItem(position) as ButtonUI
                    when(ui.type){
                        0 -> {
                            val bundle = Bundle()
                            bundle.putString("trip_Id", item.tripId)
                            "/travel/TravelInfoDetailActivity".navigation(
                                context,
                                bundle
                            )
                        }
                        4 -> {
                            // The web page opens only when startTime is today (TimeUtils.isToday).
                            // Otherwise a reminder dialog names the departure date. A null
                            // startTime counts as 0.
                            if(TimeUtils.isToday(item.startTime ?: 0L)) {
                                "/web/WebViewActivity".navigation(
                                    context,
                                    bundleOf(
                                        "web_url" to "/gf-h5-order/#/MainPage?trainNo=${item.trainNo}" +
                                                "&startValue=${item.origin}&endValue=${item.destination}" +
                                                "&carriage=${item.carriageNo}&site=${item.seatNumber}" +
                                                "&source=gaolv"
                                    )
                                )
                            } else {
                                // Formats the departure day as MM_DD so the reminder tells the
                                // user which day to come back.
                                val dateS = TimeUtils.millis2String(item.startTime ?: 0L, MM_DD)
                                BaseCenterSheetView(
                                    context,
                                    BasePopViewEntry(
                                        titleText = StringUtils.getString(R.string.r_reminder),
                                        messageText = "暂时只支持在出发当日订餐，请在${dateS}再来哦~",
                                        leftText = "我知道了"
                                    )
                                ).showPopupView(context).toggle()
                            }
                        }
                        2 -> {
                            "/ticket/TicketOrderDetailActivity".navigation(
                                context,
                                bundleOf(
                                    "ticket_key_seat_response" to SeatResponse(item.orderId),
                                )
                            )
                        }
                        1 -> {
                            val request = TicketListRequest()
                            // The re-query runs only while minuteDelete is positive, the same
                            // condition that makes the card show a time-to-departure countdown. A
                            // null or zero value falls through to the travel_qtcc message.
                            if ((item.minuteDelete ?: 0L) > 0L) {
                                // The ticket date is the trip's startTime as a YYYY_MM_DD string;
                                // origin, destination and train number are copied from the trip,
                                // so the query repeats the same route and train.
                                request.ticketDate =  TimeUtils.date2String(TimeUtils.millis2Date(item.startTime ?: 0),
                                    YYYY_MM_DD
                                )
                                request.toStation = item.destination.toString()
                                request.fromStation = item.origin.toString()
                                request.trainNo = item.trainNo
                                iHomeService?.onTripQueryTicketReq(mViewModel, request, mViewModel.ticketData, true)
                            } else {
                                showMessage(StringUtils.getString(R.string.travel_qtcc))
                            }
                        }
                        3 -> {
                            // getCityCode resolves the region and home bean asynchronously and
                            // hands them to the callback, which passes them to hotel search
                            // together with an empty HotelTemplatesListResponse.
                            iHomeService?.getCityCode(mViewModel, item) { region, homeBean ->
                                "/hotel/HotelSearchActivity".navigation(
                                    context,
                                    bundleOf(
                                        "hotel_region_all" to region,
                                        "hotel_home_bean" to homeBean,
                                        "hotel_templates_list_response" to HotelTemplatesListResponse()
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Steps run in a fixed order: buttons, date header, route line, expanded or collapsed body,
     * then the description text.
     */
    override fun convert(holder: BaseViewHolder, item: TripInfoRe) {
        bindButtons(holder, item)
        // When isDay is true the date header (line, icon, date, weekday) is hidden. Otherwise it
        // shows the MM_DD date and either the "today" string or the weekday of the date (TimeUtils.getChineseWeek).
        if (item.isDay) {
            holder.setGone(R.id.tv_item_trip_top_line, true)
            holder.setGone(R.id.img_item_trip_icon_time, true)
            holder.setGone(R.id.tv_item_trip_start_time_head, true)
            holder.setGone(R.id.tv_time_trip_day, true)
        } else {
            holder.setGone(R.id.tv_item_trip_top_line, false)//线条是否展示
            holder.setGone(R.id.img_item_trip_icon_time, false)
            holder.setGone(R.id.tv_item_trip_start_time_head, false)
            holder.setGone(R.id.tv_time_trip_day, false)
            holder.setText(R.id.tv_item_trip_start_time_head, TimeUtils.millis2String(item.startTime ?: 0, MM_DD))
            if (DateUtil.isToday(TimeUtils.millis2Date(item.startTime ?: 0))) {
                holder.setText(R.id.tv_time_trip_day, context.getString(R.string.travel_jt))
            } else {
                holder.setText(R.id.tv_time_trip_day, TimeUtils.getChineseWeek(TimeUtils.millis2Date(item.startTime ?: 0)))
            }
            when {
                // isDayState is checked before waitFlags, so a trip with isDayState true and
                // waitFlags "4" still gets the "now" icon rather than the "past" one.
                item.isDayState -> {
                    holder.getView<ImageView>(R.id.img_item_trip_icon_time)
                        ?.setBackgroundResource(R.drawable.travel_icon_time_now)
                }
                item.waitFlags == "4" -> {
                    holder.getView<ImageView>(R.id.img_item_trip_icon_time)
                        ?.setBackgroundResource(R.drawable.travel_icon_time_past)
                }
                else -> {
                    holder.getView<ImageView>(R.id.img_item_trip_icon_time)
                        ?.setBackgroundResource(R.drawable.travel_icon_time_future)
                }
            }
        }
        // Builds the route line from two label strings in #909399, with each station name in
        // brackets in #696969; station names pass through lastIndexContains first.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_item_trip_start_end))
            .append(context.getString(R.string.travel_c)).setForegroundColor(Color.parseColor("#909399"))
            .append("[" + item.origin.lastIndexContains() + "]").setForegroundColor(Color.parseColor("#696969"))//灰色
            .append(context.getString(R.string.travel_qw)).setForegroundColor(Color.parseColor("#909399"))
            .append("[" + item.destination.lastIndexContains() + "]").setForegroundColor(Color.parseColor("#696969"))//灰色
            .create()
        // When expanded (isShow), the button grid is shown and both collapsed lines are hidden;
        // waitFlags then picks the ended card or the active card.
        if (item.isShow) {
            holder.setGone(R.id.rvButtons, false)
            holder.setGone(R.id.ll_add_trip_hide_end, true)
            holder.setGone(R.id.ll_add_trip_hide, true)
            // waitFlags "4" is the same value that selects the "past" icon; the ended card shows
            // times, stations, train number and duration, but no countdown, ticket gate or seat.
            if ("4" == item.waitFlags) {
                holder.setGone(R.id.cl_item_trip_train_end, false)
                holder.setGone(R.id.cl_item_trip_train, true)
                holder.setText(
                    R.id.tv_item_trip_start_time_end,
                    TimeUtils.millis2String(item.startTime ?: 0, HH_MM)
                )
                holder.setText(R.id.tv_item_trip_start_station_end, item.origin.lastIndexContains())
                holder.setText(
                    R.id.tv_item_trip_end_time_end,
                    TimeUtils.millis2String(item.endTime ?: 0, HH_MM)
                )
                holder.setText(R.id.tv_item_trip_end_station_end, item.destination.lastIndexContains())
                holder.setText(R.id.tv_item_trip_trainno_end, item.trainNo)
                holder.setText(R.id.tv_add_trip_des_end, DateUtil.turnDayHourMinuteString(item.historyDuration ?: 0L))

                // A positive travelDayInfo is shown as a day-offset suffix, for example 1 becomes
                // "+1". Otherwise the text is cleared so a recycled row does not keep an old
                // suffix.
                if ((item.travelDayInfo ?: 0L) > 0L) {
                    holder.setText(R.id.tv_item_trip_travelday_end, "+" + item.travelDayInfo)
                } else {
                    holder.setText(R.id.tv_item_trip_travelday_end, "")
                }

            } else {
                holder.setGone(R.id.cl_item_trip_train, false)
                holder.setGone(R.id.cl_item_trip_train_end, true)

                holder.setText(R.id.tv_item_trip_start_time, TimeUtils.millis2String(item.startTime ?: 0, HH_MM))
                holder.setText(R.id.tv_item_trip_start_station, item.origin.lastIndexContains())
                holder.setText(R.id.tv_item_trip_end_time, TimeUtils.millis2String(item.endTime ?: 0, HH_MM))
                holder.setText(R.id.tv_item_trip_end_station, item.destination.lastIndexContains())
                holder.setText(R.id.tv_item_trip_trainno, item.trainNo)

                holder.setText(R.id.tv_add_trip_des, DateUtil.turnDayHourMinuteString(item.historyDuration ?: 0L))

                if ((item.travelDayInfo ?: 0L) > 0L) {
                    holder.setText(R.id.tv_item_trip_travelday, "+" + item.travelDayInfo)
                } else {
                    holder.setText(R.id.tv_item_trip_travelday, "")
                }
                // A positive minuteDelete shows the time left before departure through
                // turnTimeString. Otherwise the row shows distanceArrivalTime through
                // minuteToString, followed by the arrival suffix; for example, minuteDelete 0 and
                // distanceArrivalTime 30 show the arrival text built from 30.
                if ((item.minuteDelete ?: 0L) > 0L) {
                    holder.setText(
                        R.id.tv_item_trip_minute_delete,
                        "距发车还有${DateUtil.turnTimeString(item.minuteDelete ?: 0L)}"
                    )
                } else {
                    holder.setText(
                        R.id.tv_item_trip_minute_delete,
                        "${DateUtil.minuteToString(item.distanceArrivalTime ?: 0L)}后到达"
                    )
                }

                holder.getView<TextView>(R.id.tv_item_trip_wicket)
                    ?.let {
                        it.text("检票口：${item.wicket}")
                        // Setting the TextView as selected lets a marquee ellipsize scroll, if the
                        // layout sets one, when the ticket-gate text is too long.
                        it.isSelected = true
                    }

                // A null or empty carriageNo hides the seat text. Otherwise carriage number, seat
                // number and seat class are joined and passed through StringUtil.sub7String before
                // display.
                if (TextUtils.isEmpty(item.carriageNo)) {
                    holder.setGone(R.id.tv_item_trip_seat, true)
                } else {
                    holder.setGone(R.id.tv_item_trip_seat, false)
                    holder.setText(
                        R.id.tv_item_trip_seat,
                        StringUtil.sub7String("" + item.carriageNo + item.seatNumber + item.seat)
                    )
                }
            }


        } else {
            // When collapsed, the buttons and both cards are hidden, and only one of the two
            // collapsed lines is shown, chosen by waitFlags.
            holder.setGone(R.id.rvButtons, true)
            holder.setGone(R.id.cl_item_trip_train, true)
            holder.setGone(R.id.cl_item_trip_train_end, true)

            if ("4" == item.waitFlags) {
                holder.setGone(R.id.ll_add_trip_hide_end, false)
                holder.setGone(R.id.ll_add_trip_hide, true)
            } else {
                holder.setGone(R.id.ll_add_trip_hide_end, true)
                holder.setGone(R.id.ll_add_trip_hide, false)

                // Uses the same countdown-or-arrival rule as the expanded card, but writes to the
                // collapsed line's own text view.
                if ((item.minuteDelete ?: 0L) > 0L) {
                    holder.setText(
                        R.id.tv_item_trip_minute_delete_ll_hidden,
                        "距发车还有${DateUtil.turnTimeString(item.minuteDelete ?: 0L)}"
                    )
                } else {
                    holder.setText(
                        R.id.tv_item_trip_minute_delete_ll_hidden,
                        "${DateUtil.minuteToString(item.distanceArrivalTime ?: 0L)}后到达"
                    )
                }
            }
        }

        //底部
        holder.setGone(R.id.tv_item_trip_bottom, holder.absoluteAdapterPosition != data.size - 1)
        // The safe call skips this step if the row layout has no tv_item_trip_waitflags view;
        // otherwise the trip's tripDesc is written there.
        holder.itemView.findViewById<TextView>(R.id.tv_item_trip_waitflags)?.apply {
            text(item.tripDesc)
        }
    }
}
