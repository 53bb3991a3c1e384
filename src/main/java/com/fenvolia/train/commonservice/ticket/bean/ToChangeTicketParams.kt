/*
 * Carries the chosen seat and train for a ticket change and derives display decisions from them.
 * isShowSelectedSeat combines isSpeed, a train-number prefix check, with seatType, which matches
 * the seat name against four EnumSeatLevel values; hardSeat and seatPrice return BigDecimal
 * amounts with zero as fallback.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import android.text.TextUtils
import com.fenvolia.train.commonres.ext.isNotEmpty
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * 改签参数：选中座位、车次信息，硬座优惠金额
 */
@Parcelize
data class ToChangeTicketParams(
    val seatDetail: SeatDetail? = null,//选中 座位信息
    val trainItem: TrainItem? = null,//选中动车车辆信息
    val hardSeat: String? = null,//当前车票是硬座优惠多少金额
    var showChangePopView: Boolean = false,
    var changeTicketRequestBean: ChangeTicketRequestBean? = null //改签数据
) : Parcelable {

    fun hardSeat(): BigDecimal {
        // Parses the stored text as a decimal, e.g. "5.5" gives 5.5; otherwise returns zero.
        return if (hardSeat.isNotEmpty()) BigDecimal(hardSeat) else BigDecimal.ZERO
    }

    /**
     * 是否是高速
     */
    fun isSpeed(): Boolean {
        // Case-insensitive prefix check: trainNo "g123" or "D5" counts; a null train or number
        // gives false.
        var result =
            (this.trainItem?.trainNo?.startsWith("G", true)?:false)
        if (result) return true
        result = (this.trainItem?.trainNo?.startsWith("D", true)?:false)
        if (result) return true
        return (this.trainItem?.trainNo?.startsWith("C", true)?:false)
    }

    fun seatType(): Boolean {
        val seat = seatDetail?.seatName
        return seat == EnumSeatLevel.LEVEL_ONE.value
                || seat == EnumSeatLevel.LEVEL_ONE_ONE.value
                || seat == EnumSeatLevel.LEVEL_TWO.value
                || seat == EnumSeatLevel.LEVEL_THREE.value

    }

    /**
     * 是否需要展示选择座位view
     */
    fun isShowSelectedSeat(): Boolean {
        return this.isSpeed() && seatType()
    }

    fun isSleeper(): Boolean {
        val seatType = seatDetail?.seatName
        // True when the seat name contains the sleeper character; a null or empty name gives
        // false.
        return if (TextUtils.isEmpty(seatType)) false
        else seatType?.contains("卧") == true//二等卧，软卧，硬卧
    }

    /**
     * 选中座位价格，无则为0
     */
    fun seatPrice(): BigDecimal {
        return seatDetail?.price ?: BigDecimal.ZERO
    }
}
