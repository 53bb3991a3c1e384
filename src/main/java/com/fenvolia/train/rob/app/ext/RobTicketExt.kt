/*
 * Helpers for the ticket-grab screens. They merge train seat details into one RobSeatBean per seat
 * type and format picked calendar days as sorted strings. They also parse percent strings, map
 * seat and certificate codes, and slide a filter bar out while a RecyclerView is dragged and back
 * in when it goes idle. The four constants are string keys for the commend train and seat show and
 * selection entries.
 */
package com.fenvolia.train.rob.app.ext

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.commonservice.rob.bean.SeatEnum
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.sunyuan.calendarlibrary.model.CalendarDay

import java.math.BigDecimal

const val commendTrainShowKey = "key_map_commend_train_show"
const val commendTrainSelKey = "key_map_commend_train_sel"
const val commendSeatShowKey = "key_map_commend_seat_show"
const val commendSeatSelKey = "key_map_commend_seat_sel"

/**
 * Merges the seat details of all trains into one entry per seat type, sorted by seat type.
 */
fun buildRobSeats(trains: ArrayList<TrainItem>): ArrayList<RobSeatBean> {
    val robSeats: ArrayList<RobSeatBean> = arrayListOf()
    robSeats.clear()
    // An empty train list returns an empty result without sorting.
    if (CollectionUtils.isNotEmpty(trains)) {
        robSeats.clear()
        val seats: ArrayList<SeatDetail> = arrayListOf()
        trains.forEach {
            seats.addAll(it.seatDetails)
        }
        // Seats are grouped by seatType, which is a nullable Int, so all seats with a null type
        // end up in one shared group.
        val seatTypeMap = mutableMapOf<Int?, MutableList<SeatDetail>>()

        seats.forEach { seat ->
            val key = seat.seatType
            if (!seatTypeMap.containsKey(key)) {
                seatTypeMap[key] = mutableListOf()
            }
            seatTypeMap[key]!!.add(seat)
        }

        // For each group, a null price or downPrice counts as zero, and the larger of the highest
        // price and the highest downPrice becomes the price. The seat counts as available when its
        // largest seatCnt is non-zero. For example, prices 100 and 120 with downPrices 90 and 130
        // give maxPrice 120 and downPrice 130, and since 120 is not greater than 130 the price is
        // 130.
        seatTypeMap.forEach { (t, u) ->
            val prices = u.map { seat ->
                seat.price ?: BigDecimal.ZERO
            }


            val prices2 = u.map { seat ->
                seat.downPrice ?: BigDecimal.ZERO
            }

            val seatCntList = u.map { seat ->
                seat.seatCnt
            }

            val seatCnt = seatCntList.maxOrNull() ?: 0
            val seatType = t
            // This is the first seat's name, since distinctBy keeps first occurrences. A group is
            // only created when a seat is added to it, so first() always has an element to return.
            val seatName = u.distinctBy { it.seatName }.first().seatName
            val maxPrice = prices.maxOrNull() ?: BigDecimal.ZERO
            val downPrice = prices2.maxOrNull() ?: BigDecimal.ZERO
            val price = if (maxPrice > downPrice) {
                maxPrice
            } else {
                downPrice
            }
            robSeats.add(
                RobSeatBean(seatType, seatName, price, seatCnt != 0)
            )
        }

        // sortedBy makes a new list in which a null seatType sorts first. toMutableList yields an
        // ArrayList, which is what lets the cast succeed.
        return robSeats.sortedBy {
            it.seatType
        }.toMutableList() as ArrayList<RobSeatBean>
    }

    return robSeats
}

/**
 * 格式化日期
 * @param format: String
 */
fun formatDates(data: List<CalendarDay>, format: String = "yyyy-MM-dd"): ArrayList<String> {
    val list = arrayListOf<String>()
    // Days are sorted by their Date before formatting, so the strings come out in ascending order
    // whatever the input order is.
    val dates = data.sortedBy { it.toDate() }
    dates.forEach {
        list.add(TimeUtils.date2String(it.toDate(), format))
    }
    return list
}


/**
 * Parses a value such as "85%" by dropping its last character; returns 0 when it can't be parsed.
 */
fun parsePercent(rateP: String?): Float {
    // The last character is dropped whatever it is, so "85" parses as 8.0. Any failure inside
    // runCatching, including the !! on a null value or parsing the empty rest of "%", yields 0.
    return if (rateP.isNotEmpty()) {
        kotlin.runCatching {
            val number = rateP!!.substring(0, rateP.length - 1)
            number.toFloat()
        }.getOrDefault(0F)
    } else {
        0F
    }
}


/**
 * Maps seat type codes 1 to 28 to their SeatEnum key, and any other code gives an empty string.
 */
fun getSeatTypeKey(type: Int) = when (type) {
    1 -> SeatEnum.COVERED_WAGON.key
    2 -> SeatEnum.HARD_SEAT.key
    3 -> SeatEnum.SOFT_SEAT.key
    4 -> SeatEnum.HARD_SLEEPER.key
    5 -> SeatEnum.SOFT_SLEEPER.key
    6 -> SeatEnum.BOX_HARD_SLEEPER.key
    7 -> SeatEnum.ADVANCED_SOFT_SLEEPER.key
    8 -> SeatEnum.A_FIRST_CLASS_SOFT_SEAT.key
    9 -> SeatEnum.SECOND_CLASS_SOFT_SEAT.key
    10 -> SeatEnum.BUSINESS.key
    11 -> SeatEnum.ADVANCED_DYNAMIC_LIE.key
    12 -> SeatEnum.MIX_HARD_SEAT.key
    13 -> SeatEnum.MIX_HARD_SLEEPER.key
    14 -> SeatEnum.BOX_SOFT_SEAT.key
    15 -> SeatEnum.SPECIAL_SOFT_SEAT.key
    16 -> SeatEnum.STILL_LIE.key
    17 -> SeatEnum.SOFT_PACKAGE.key
    18 -> SeatEnum.A_PERSON_OF_SOFT_PACKAGE.key
    19 -> SeatEnum.FIRST_LIE.key
    20 -> SeatEnum.SECOND_LIE.key
    21 -> SeatEnum.MIXED_SOFT_SEAT.key
    22 -> SeatEnum.MIXED_SOFT_SLEEPER.key
    23 -> SeatEnum.FIRST_CLASS.key
    24 -> SeatEnum.SECOND_CLASS.key
    25 -> SeatEnum.SPECIAL_SEAT.key
    26 -> SeatEnum.TOURIST_CITY.key
    27 -> SeatEnum.A_FIRST_CLASS_PACKAGE.key
    28 -> SeatEnum.NO_SEAT.key
    else -> ""
}

/**
 * Posts to the view's queue, then sets GONE and starts a 225 ms translation from the bar's place
 * down by one of its own heights.
 */
fun hideFilterWithAnimation(view: LinearLayout) {
    val ctrlAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        1.0f
    )
    ctrlAnimation.duration = 225
    view.post {
        view.visibility = View.GONE
        view.startAnimation(ctrlAnimation)
    }
}


/**
 * The reverse of the hide animation: the bar is set VISIBLE and slides up from one own height
 * below into its place over 225 ms.
 */
fun showFilterWithAnimation(view: LinearLayout) {
    val ctrlAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        1.0f,
        Animation.RELATIVE_TO_SELF,
        0f
    )
    ctrlAnimation.duration = 225
    view.post {
        view.visibility = View.VISIBLE
        view.startAnimation(ctrlAnimation)
    }
}


/**
 * Maps certificate type codes 1 to 5 to Chinese display names, and any other code gives an empty
 * string.
 */
fun getCertificateTypeName(type: Int): String = when (type) {
    1 -> "二代身份证"
    2 -> "护照"
    3 -> "台湾通行证"
    4 -> "港澳通行证"
    5 -> "外国人永久居留身份证"
    else -> ""
}

/**
 * A null RecyclerView gets no listener. Dragging hides the filter bar, idle shows it again, and
 * settling leaves it as it is. Each call adds one more listener to the list.
 */
fun attachFilterScrollListener(view: RecyclerView?, ll_filter: LinearLayout) {
    view?.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> showFilterWithAnimation(ll_filter)
                    RecyclerView.SCROLL_STATE_DRAGGING -> hideFilterWithAnimation(ll_filter)
                }
            }
        }
    )
}
