/*
 * Parcelable booking parameters bundling seat, train, passenger type, hard-seat price text and
 * child seat detail, with query helpers derived from them. Each helper reads the stored fields on
 * every call, so results follow any later reassignment of the var properties.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import android.text.TextUtils
import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * 去预定
 */
@Parcelize
data class ToTicketInfoParams(
    var seatDetail: SeatDetail,
    var trainItem: TrainItem,
    var passengerType: Int, // 乘客类型
    var hardSeat: String? = null, // 硬座票价钱
    var seatDetailChild: SeatDetailChild
) : Parcelable {

    /**
     * 是否是快速车次（G、D、C 开头）
     */
    fun isSpeed(): Boolean {
        // A null train number makes every check below false, so isSpeed returns false.
        val trainNo = trainItem.trainNo
        // Passing true ignores case, so a lowercase prefix such as g123 also counts.
        return trainNo?.startsWith("G", true) == true ||
                trainNo?.startsWith("D", true) == true ||
                trainNo?.startsWith("C", true) == true
    }

    /**
     * 座位等级是否属于 LEVEL_ONE、LEVEL_ONE_ONE、LEVEL_TWO 或 LEVEL_THREE
     */
    fun seatType(): Boolean {
        // Exact string equality, so a name differing only in case or whitespace does not match.
        return seatDetail.seatName == EnumSeatLevel.LEVEL_ONE.value ||
                seatDetail.seatName == EnumSeatLevel.LEVEL_ONE_ONE.value ||
                seatDetail.seatName == EnumSeatLevel.LEVEL_TWO.value ||
                seatDetail.seatName == EnumSeatLevel.LEVEL_THREE.value
    }

    /**
     * 硬座价格
     */
    fun hardSeat(): BigDecimal = BigDecimal(hardSeat?.takeIf { it.isNotEmpty() } ?: "0")

    /**
     * 是不是卧铺
     */
    fun isSleeper(): Boolean =
        !TextUtils.isEmpty(seatDetail.seatName) && seatDetail.seatName!!.contains("卧")

    /**
     * 是不是学生
     */
    fun isStudent(): Boolean = passengerType == PassengerType.STUDENT.type
}
