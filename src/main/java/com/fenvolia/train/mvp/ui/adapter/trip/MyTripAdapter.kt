/*
 * Binds each TripInfoRe into an item_my_trip row and switches between an expanded train card and a
 * collapsed summary strip, based on the item's isShow flag. convert runs on every bind. Because
 * view holders are recycled, each branch sets the visible and gone states, text, colors and
 * backgrounds it owns instead of relying on layout defaults. The expand and collapse buttons flip
 * isShow on the item itself and ask the adapter to rebind that position, so the flag lives in the
 * data list and survives scrolling. The check icon forwards clicks and the trip id to the
 * externally assigned onCheckListener.
 */
package com.fenvolia.train.mvp.ui.adapter.trip

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.TripInfoRe
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.train.app.utils.formatDuration
import com.fenvolia.train.app.utils.formatMinutes
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.traintravel.R
import java.text.SimpleDateFormat

/**
 * The items that the click handlers below change are the elements of the list passed in here.
 */
class MyTripAdapter(list: ArrayList<TripInfoRe>) :
    BaseQuickAdapter<TripInfoRe, BaseViewHolder>(R.layout.item_my_trip, list) {

    /**
     * Receives the clicked check icon and the trip id; it stays null until a caller assigns it.
     */
    var onCheckListener: ((view: View, tripId: String) -> Unit)? = null

    /**
     * Formats a start time as month and day, so a departure on 5 March becomes 03月05日. Both
     * formatters are created once, reused for every bind, and use the default locale and time
     * zone.
     */
    @SuppressLint("SimpleDateFormat")
    private val dayFormat = SimpleDateFormat("MM月dd日")

    /**
     * Formats departure and arrival clock times, so 8:05 in the evening becomes 20:05.
     */
    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat("HH:mm")

    /**
     * Runs on every bind, including recycled holders and rebinds requested by notifyItemChanged,
     * so every view it touches must be set in each branch.
     */
    override fun convert(holder: BaseViewHolder, item: TripInfoRe) {
        //始发和终点站
        item.let {
            // Builds the header line 从 [origin] 前往 [destination]. Each setForegroundColor applies
            // to the text appended just before it, so the connecting words get #909399 and the
            // bracketed station names get #696969.
            SpanUtils.with(holder.getView(R.id.tv_item_trip_start_end))
                .append("从 ")
                .setForegroundColor(Color.parseColor("#909399"))
                .append("[${it.origin.lastIndexContains()}]")
                .setForegroundColor(Color.parseColor("#696969"))
                .append(" 前往 ")
                .setForegroundColor(Color.parseColor("#909399"))
                .append("[${it.destination.lastIndexContains()}]")
                .setForegroundColor(Color.parseColor("#696969"))
                .create()
        }

        // With isDay set, the whole date header (top line, time icon, date and weekday) is removed
        // from the layout; otherwise it is shown and filled from startTime.
        if (item.isDay) {
            holder.setGone(R.id.tv_item_trip_top_line, true)
            holder.setGone(R.id.img_item_trip_icon_time, true)
            holder.setGone(R.id.tv_item_trip_start_time_head, true)
            holder.setGone(R.id.tv_time_trip_day, true)
        } else {
            holder.setVisible(R.id.tv_item_trip_top_line, true)
            holder.setVisible(R.id.img_item_trip_icon_time, true)
            holder.setVisible(R.id.tv_item_trip_start_time_head, true)
            holder.setVisible(R.id.tv_time_trip_day, true)
            //时间
            holder.setText(R.id.tv_item_trip_start_time_head, TimeUtils.millis2String(item.startTime, dayFormat))

            //时间文字
            if (DateUtil.isToday(TimeUtils.millis2Date(item.startTime))) {
                // A trip whose start date DateUtil.isToday accepts reads 今天; any other date shows
                // the weekday from TimeUtils.getChineseWeek.
                holder.setText(R.id.tv_time_trip_day, "今天")
            } else {
                holder.setText(R.id.tv_time_trip_day, TimeUtils.getChineseWeek(TimeUtils.millis2Date(item.startTime)))
            }

            // Icon precedence: isDayState wins even when waitFlags is 4, then waitFlags 4 picks
            // the past icon, and anything else gets the future icon.
            if (item.isDayState) {
                holder.getView<ImageView>(R.id.img_item_trip_icon_time)
                    .setBackgroundResource(R.drawable.icon_time_trip_now)
            } else if (item.waitFlags == 4) {
                holder.getView<ImageView>(R.id.img_item_trip_icon_time)
                    .setBackgroundResource(R.drawable.icon_time_trip_past)
            } else {
                holder.getView<ImageView>(R.id.img_item_trip_icon_time)
                    .setBackgroundResource(R.drawable.icon_time_trip_future)
            }
        }
        // Expanded state: the full train card and the rl_add_trip block are shown and the
        // collapsed strip ll_add_trip_hide is removed; the else branch does the reverse.
        if (item.isShow) {
            holder.setVisible(R.id.cl_item_trip_train, true)
            holder.setVisible(R.id.rl_add_trip,true)
            holder.setGone(R.id.ll_add_trip_hide,true)
            holder.setText(R.id.tv_item_trip_start_time, TimeUtils.millis2String(item.startTime, timeFormat))
            holder.setText(R.id.tv_item_trip_start_station, item.origin.lastIndexContains())
            holder.setText(R.id.tv_item_trip_end_time, TimeUtils.millis2String(item.endTime, timeFormat))
            holder.setText(R.id.tv_item_trip_end_station, item.destination.lastIndexContains())
            holder.setText(R.id.tv_item_trip_trainno, item.trainNo)
            holder.setText(R.id.tv_add_trip_des, DateUtil.minuteToFormat(item.historyDuration))


            // TextUtils.isEmpty treats null and "" alike, so a trip without a carriage number
            // hides the seat text and both side views. Otherwise carriageNo, seatNumber and seat
            // are joined with no separator before formatting.
            if (TextUtils.isEmpty(item.carriageNo)) {
                holder.setGone(R.id.tv_item_trip_seat, true)
                holder.setGone(R.id.tv_item_trip_seat_left, true)
                holder.setGone(R.id.tv_item_trip_seat_right, true)
            } else {
                holder.setVisible(R.id.tv_item_trip_seat, true)
                holder.setVisible(R.id.tv_item_trip_seat_left, true)
                holder.setVisible(R.id.tv_item_trip_seat_right, true)
                holder.setText(
                    R.id.tv_item_trip_seat,
                    PhoneFormatUtils.formatSeatNo("${item.carriageNo}${item.seatNumber}${item.seat}")
                )
            }

            val tvWicket = holder.getView<TextView>(R.id.tv_item_trip_wicket)
            // A wicket value containing a hyphen is formatted together with its 检票口： label as one
            // plain string. Any other value gets a two-color span, with the label in #ff909399 and
            // the formatted value in #49BB7B.
            if (item.wicket.contains("-")) {
                tvWicket.setText(PhoneFormatUtils.formatSeatNo("检票口：${item.wicket}"))
            } else {
                SpanUtils.with(tvWicket)
                    .append("检票口：")
                    .setForegroundColor(Color.parseColor("#ff909399"))
                    .append(PhoneFormatUtils.formatWicket(item.wicket))
                    .setForegroundColor(Color.parseColor("#49BB7B"))
                    .create()
            }

            holder.setText(R.id.tv_item_trip_waitflags, item.tripDesc)

            // Made visible first so that a recycled row starts from a known state; the orderId and
            // minuteDelete cases then pick the label or hide it. For example, no orderId with
            // minuteDelete 30 shows 一键购票, no orderId with minuteDelete 0 hides the view, and any
            // orderId shows 查看订单.
            holder.setVisible(R.id.tv_item_trip_type, true)
            if (TextUtils.isEmpty(item.orderId)) {
                if (item.minuteDelete > 0) {
                    holder.setText(R.id.tv_item_trip_type, "一键购票")
                } else {
                    holder.setGone(R.id.tv_item_trip_type, true)
                }
            } else {
                holder.setText(R.id.tv_item_trip_type, "查看订单")
            }
            // A positive offset is shown with a plus sign, so travelDayInfo 1 gives +1. Zero or
            // negative clears the text so a recycled row keeps no old value.
            if (item.travelDayInfo > 0) {
                holder.setText(R.id.tv_item_trip_travelday, "+" + item.travelDayInfo)
            } else {
                holder.setText(R.id.tv_item_trip_travelday, "")
            }
            // waitFlags 4 is the only value treated as a finished trip here. It shows 行程结束, hides
            // the countdown area and clock views, and repaints texts in #C5CAD4 with the past-trip
            // drawables.
            if (item.waitFlags == 4) {
                holder.setText(R.id.tv_item_trip_minute_delete, "行程结束")
                holder.getView<ConstraintLayout>(R.id.cl_item_trip_train)
                    .setBackgroundResource(R.drawable.bg_trip_top_white)
                holder.setVisible(R.id.tv_add_trip_line_end,true)
                holder.setGone(R.id.ll_add_trip_des,true)
                holder.setGone(R.id.tv_clock_item_trip, true)
                holder.setGone(R.id.view_clock_item_trip, true)
                holder.getView<TextView>(R.id.tv_item_trip_start_time)
                    .setTextColor(Color.parseColor("#C5CAD4"))
                holder.getView<TextView>(R.id.tv_item_trip_start_station)
                    .setTextColor(Color.parseColor("#C5CAD4"))
                holder.getView<TextView>(R.id.tv_item_trip_end_time)
                    .setTextColor(Color.parseColor("#C5CAD4"))
                holder.getView<TextView>(R.id.tv_item_trip_travelday)
                    .setTextColor(Color.parseColor("#C5CAD4"))
                holder.getView<TextView>(R.id.tv_item_trip_end_station)
                    .setTextColor(Color.parseColor("#C5CAD4"))
                holder.getView<TextView>(R.id.tv_item_trip_trainno)
                    .setTextColor(Color.parseColor("#C5CAD4"))

                holder.getView<TextView>(R.id.tv_add_trip_des)
                    .setTextColor(Color.parseColor("#C5CAD4"))
                holder.getView<TextView>(R.id.tv_item_trip_minute_delete)
                    .setTextColor(Color.parseColor("#C5CAD4"))
                holder.getView<ImageView>(R.id.img_item_trip_icon)
                    .setBackgroundResource(R.drawable.icon_trip_item_past)
                holder.getView<View>(R.id.view_item_trip_left)
                    .setBackgroundResource(R.drawable.ic_trip_line_left_exit)
                holder.getView<View>(R.id.view_item_trip_right)
                    .setBackgroundResource(R.drawable.ic_trip_line_right_exit)
            } else {
                // While minuteDelete is above zero, the countdown to departure uses
                // formatDuration; otherwise the row shows the time until arrival from
                // distanceArrivalTime using formatMinutes.
                if (item.minuteDelete > 0) {
                    holder.setText(
                        R.id.tv_item_trip_minute_delete,
                        "距发车还有${item.minuteDelete.toLong().formatDuration()}"
                    )
                } else {
                    holder.setText(
                        R.id.tv_item_trip_minute_delete,
                        "${item.distanceArrivalTime.toLong().formatMinutes()}后到达"
                    )
                }
                // Every color and drawable set in the finished branch is set again here, because a
                // recycled holder may arrive painted as a finished trip.
                holder.getView<ConstraintLayout>(R.id.cl_item_trip_train)
                    .setBackgroundResource(R.drawable.bg_trip_top_fff5faff)
                holder.setVisible(R.id.ll_add_trip_des,true)
                holder.setGone(R.id.tv_add_trip_line_end,true)
                // Reads the visibility decided for tv_item_trip_type earlier in this same bind, so
                // this check must stay after that block. view_clock_item_trip is shown only
                // alongside a visible type label.
                if (holder.getView<TextView>(R.id.tv_item_trip_type).visibility == View.VISIBLE) {
                    holder.setVisible(R.id.view_clock_item_trip, true)
                } else {
                    holder.setGone(R.id.view_clock_item_trip, true)
                }
                holder.setVisible(R.id.tv_clock_item_trip, true)
                holder.getView<TextView>(R.id.tv_item_trip_start_time)
                    .setTextColor(Color.parseColor("#ff1e4876"))
                holder.getView<TextView>(R.id.tv_item_trip_start_station)
                    .setTextColor(Color.parseColor("#ff1e4876"))
                holder.getView<TextView>(R.id.tv_item_trip_end_time)
                    .setTextColor(Color.parseColor("#ff1e4876"))
                holder.getView<TextView>(R.id.tv_item_trip_travelday)
                    .setTextColor(Color.parseColor("#ff1e4876"))
                holder.getView<TextView>(R.id.tv_item_trip_end_station)
                    .setTextColor(Color.parseColor("#ff1e4876"))
                holder.getView<TextView>(R.id.tv_item_trip_trainno)
                    .setTextColor(Color.parseColor("#ff007aff"))

                holder.getView<TextView>(R.id.tv_add_trip_des)
                    .setTextColor(Color.parseColor("#ff3c3c3c"))
                holder.getView<TextView>(R.id.tv_item_trip_minute_delete)
                    .setTextColor(Color.parseColor("#ff1e4876"))
                holder.getView<ImageView>(R.id.img_item_trip_icon)
                    .setBackgroundResource(R.drawable.icon_trip_item)
                holder.getView<View>(R.id.view_item_trip_left)
                    .setBackgroundResource(R.drawable.ic_rob_line_left)
                holder.getView<View>(R.id.view_item_trip_right)
                    .setBackgroundResource(R.drawable.ic_rob_line_right)
            }

            // The syn views appear only for trips that have an order and are not finished. Because
            // the unfinished branch above always makes tv_clock_item_trip visible, the inner check
            // passes whenever this outer condition holds.
            if (!TextUtils.isEmpty(item.orderId) && item.waitFlags != 4) {
                if (holder.getView<TextView>(R.id.tv_item_trip_type).visibility == View.VISIBLE || holder.getView<TextView>(
                        R.id.tv_clock_item_trip
                    ).visibility == View.VISIBLE
                ) {
                    holder.setVisible(R.id.view_syn_item_trip, true)
                }
                holder.setVisible(R.id.tv_syn_item_trip, true)
            } else {
                holder.setGone(R.id.tv_syn_item_trip, true)
                holder.setGone(R.id.view_syn_item_trip, true)
            }
        }else{

            // Collapsed state: only the compact strip stays. It carries the same finished or
            // countdown text and icon as the card, but in its own _ll and _hide views.
            holder.setGone(R.id.cl_item_trip_train,true)
            holder.setGone(R.id.rl_add_trip,true)
            holder.setVisible(R.id.ll_add_trip_hide,true)
            if (item.waitFlags == 4) {
                holder.setText(R.id.tv_item_trip_minute_delete_ll, "行程结束")
                holder.getView<TextView>(R.id.tv_item_trip_minute_delete_ll)
                    .setTextColor(Color.parseColor("#C5CAD4"))
                holder.getView<ImageView>(R.id.img_item_trip_hide)
                    .setBackgroundResource(R.drawable.icon_trip_item_past)
            } else {
                if (item.minuteDelete > 0) {
                    holder.setText(
                        R.id.tv_item_trip_minute_delete_ll,
                        "距发车还有${item.minuteDelete.toLong().formatDuration()}"
                    )
                } else {
                    holder.setText(
                        R.id.tv_item_trip_minute_delete_ll,
                        "${item.distanceArrivalTime.toLong().formatMinutes()}后到达"
                    )
                }
                holder.getView<TextView>(R.id.tv_item_trip_minute_delete_ll)
                    .setTextColor(Color.parseColor("#ff1e4876"))
                holder.getView<ImageView>(R.id.img_item_trip_hide)
                    .setBackgroundResource(R.drawable.icon_trip_item)
            }
        }
        // The bottom view is shown only on the row whose adapter position equals the last data
        // index. It is removed from every other row, since holders move between positions.
        if (holder.adapterPosition == data.size - 1) {
            holder.setVisible(R.id.tv_item_trip_bottom, true)
        } else {
            holder.setGone(R.id.tv_item_trip_bottom, true)
        }
        // Listeners are reassigned on every bind so the lambda captures the current item, and the
        // position is read at click time because it can change after binding.
        holder.getView<TextView>(R.id.tv_add_trip_hide).setOnClickListener {
            // Both buttons flip the same flag on the data item; notifyItemChanged then reruns
            // convert, which draws the other branch.
            item.isShow = !item.isShow
            notifyItemChanged(holder.adapterPosition)
        }
        holder.getView<TextView>(R.id.tv_add_trip_show).setOnClickListener {
            item.isShow = !item.isShow
            notifyItemChanged(holder.adapterPosition)
        }


        // onCheckListener is read at click time, so a listener assigned after binding still
        // receives the tap. tripId is passed as its toString form.
        holder.getView<ImageView>(R.id.img_ll_item_trip_check).setOnClickListener {
            onCheckListener?.invoke(it, item.tripId.toString())
        }
    }
}
