/*
 * Holds the detail of a ticket order and lets it be passed between Android components as a
 * Parcelable. writeToParcel writes every property in one fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence before rebuilding the object
 * through the constructor. Money values travel as serialized BigDecimal objects and plain text
 * values as strings. Each nullable nested object or list is written behind an int flag, 0 for null
 * and 1 for present, so the reader knows whether more data follows.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every property except statusContent has a default, so any direct constructor call must pass
 * statusContent, even if only as null.
 */
data class TicketOrderDetailResponse(
    // 支付金额
    var amount: BigDecimal? = null,

    var changesAfterTrainNumberList: ArrayList<ChangesAfterTrainNumber>? = null,

    var changesBeforeTrainNumber: ChangesBeforeTrainNumber? = null,

    // 创建时间
    var createTime: String? = null,

    var orderFeeList: ArrayList<OrderFee>? = null,

    var orderId: String? = null,

    var channelOrderId: String? = null,

    // 其它总费用
    var otherAmount: BigDecimal? = null,

    // 支付总费用
    var payAmount: BigDecimal? = null,

    var payChannel: String? = null,

    // 支付截止时间
    var payDeadline: String? = null,

    // 支付截止时间（毫秒）
    var payDeadlineMillis: Long = 0,

    // 支付时间
    var payTime: String? = null,

    // 优惠总费用
    var preferentialAmount: BigDecimal? = null,

    // 订单状态
    var status: Int = 0,

    // 步骤
    var step: Int = 0,

    var failStep: Int = 0,

    //失败原因说明
    var failReason: String? = null,

    //改退签成交金额
    var changesIncomeAmount: BigDecimal? = null,

    //改退签支出金额
    var changesExpenditureAmount: BigDecimal? = null,
    var channelChangesApplyId: String? = null,

    var stepStatusMessage: String? = null,

    var statusContent: String?,

    var offlineRefundFlagContent: String? = null,

    //预定渠道类型
    var reserveChannelType: String? = null,

    // 铁路账号
    var chinaRailwayAccount: String? = null,

    var isRailwayOrder: String? = null
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcel has no field names, so the write order here must match the read order in
     * createFromParcel exactly; a mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable accepts null, and the reader casts the result back with `as
        // BigDecimal?`, so a missing amount comes back as null.
        parcel.writeSerializable(amount)
        // Layout is a flag, then a count, then the elements. For example, a null list writes only
        // 0. A list of two writes 1, 2 and then the two element records. An empty list writes 1,
        // 0, so it reads back as an empty list rather than null.
        if (changesAfterTrainNumberList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val changesAfterTrainNumberListSize = changesAfterTrainNumberList!!.size
            parcel.writeInt(changesAfterTrainNumberListSize)
            changesAfterTrainNumberList!!.forEach {
                // Each element writes its own fields inline. The reader decodes it with
                // ChangesAfterTrainNumber.CREATOR, so both sides depend on that class's own
                // layout.
                it.writeToParcel(parcel,0)
            }
        }
        // A single object needs only the presence flag and no count before its fields.
        if (changesBeforeTrainNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            changesBeforeTrainNumber!!.writeToParcel(parcel,0)
        }
        parcel.writeString(createTime)

        if (orderFeeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val orderFeeListSize = orderFeeList!!.size
            parcel.writeInt(orderFeeListSize)
            orderFeeList!!.forEach {
                it.writeToParcel(parcel,0)
            }
        }

        parcel.writeString(orderId)
        parcel.writeString(channelOrderId)
        parcel.writeSerializable(otherAmount)
        parcel.writeSerializable(payAmount)
        parcel.writeString(payChannel)
        parcel.writeString(payDeadline)
        // Primitive fields are written without a flag because they can never be null, and the
        // default of 0 is written like any other value.
        parcel.writeLong(payDeadlineMillis)
        parcel.writeString(payTime)
        parcel.writeSerializable(preferentialAmount)
        // status, step and failStep are consecutive ints, so swapping their order here or in the
        // reader gives no error and silently exchanges their values.
        parcel.writeInt(status)

        parcel.writeInt(step)

        parcel.writeInt(failStep)

        parcel.writeString(failReason)
        parcel.writeSerializable(changesIncomeAmount)
        parcel.writeSerializable(changesExpenditureAmount)
        parcel.writeString(channelChangesApplyId)
        parcel.writeString(stepStatusMessage)
        parcel.writeString(statusContent)
        parcel.writeString(offlineRefundFlagContent)
        parcel.writeString(reserveChannelType)
        parcel.writeString(chinaRailwayAccount)
        // This is the last value written. Any new property must be appended at the same position
        // in both this method and createFromParcel.
        parcel.writeString(isRailwayOrder)
    }

    /**
     * The companion object is named CREATOR because the Parcelable contract looks for a static
     * field with that name.
     */
    companion object CREATOR : Parcelable.Creator<TicketOrderDetailResponse> {
        override fun createFromParcel(parcel: Parcel): TicketOrderDetailResponse {
            val amount = parcel.readSerializable() as BigDecimal?
            val changesAfterTrainNumberListSize = parcel.readInt()
            var changesAfterTrainNumberList: ArrayList<ChangesAfterTrainNumber>? = null
            // Any nonzero flag means a count and that many elements follow. A zero flag reads
            // nothing more and leaves the list null.
            if (changesAfterTrainNumberListSize != 0) {
                val size = parcel.readInt()
                changesAfterTrainNumberList = ArrayList<ChangesAfterTrainNumber>(size)
                for (it in 0 until size) {
                    changesAfterTrainNumberList.add(ChangesAfterTrainNumber.CREATOR.createFromParcel(parcel))
                }
            }
            var changesBeforeTrainNumber: ChangesBeforeTrainNumber? = null
            val changesBeforeTrainNumberSize = parcel.readInt()
            if (changesBeforeTrainNumberSize != 0) {
                // The object's fields are read only when the flag was nonzero, mirroring the
                // single-object branch in writeToParcel.
                changesBeforeTrainNumber =  ChangesBeforeTrainNumber.createFromParcel(parcel)
            }
            val createTime = parcel.readString()

            val orderFeeListSize = parcel.readInt()
            var orderFeeList: ArrayList<OrderFee>? = null
            // This uses the same flag, count and elements scheme as the list above, but with
            // OrderFee records.
            if (orderFeeListSize != 0) {
                val size = parcel.readInt()
                orderFeeList = ArrayList<OrderFee>(size)
                for (it in 0 until size) {
                    orderFeeList.add(OrderFee.CREATOR.createFromParcel(parcel))
                }
            }

            val orderId = parcel.readString()
            val channelOrderId = parcel.readString()
            val otherAmount = parcel.readSerializable() as BigDecimal?
            val payAmount = parcel.readSerializable() as BigDecimal?
            val payChannel = parcel.readString()
            val payDeadline = parcel.readString()
            val payDeadlineMillis = parcel.readLong()
            val payTime = parcel.readString()
            val preferentialAmount = parcel.readSerializable() as BigDecimal?
            val status = parcel.readInt()
            val step = parcel.readInt()
            val failStep = parcel.readInt()
            val failReason = parcel.readString()
            val changesIncomeAmount = parcel.readSerializable() as BigDecimal?
            val changesExpenditureAmount = parcel.readSerializable() as BigDecimal?
            val channelChangesApplyId = parcel.readString()
            val stepStatusMessage = parcel.readString()
            val statusContent = parcel.readString()
            val offlineRefundFlagContent = parcel.readString()
            val reserveChannelType = parcel.readString()
            val chinaRailwayAccount = parcel.readString()
            val isRailwayOrder = parcel.readString()

            // The arguments are positional and follow the property declaration order. Reordering
            // the constructor's properties would therefore assign values to the wrong fields
            // without any compile error among same-typed neighbours.
            return TicketOrderDetailResponse(amount,
                changesAfterTrainNumberList,
                changesBeforeTrainNumber,
                createTime,
                orderFeeList,
                orderId,
                channelOrderId,
                otherAmount,
                payAmount,
                payChannel,
                payDeadline,
                payDeadlineMillis,
                payTime,
                preferentialAmount,
                status,
                step,
                failStep,
                failReason,
                changesIncomeAmount,
                changesExpenditureAmount,
                channelChangesApplyId,
                stepStatusMessage,
                statusContent,
                offlineRefundFlagContent,
                reserveChannelType,
                chinaRailwayAccount,
                isRailwayOrder)
        }

        /**
         * The array holds only nulls, and Parcel code fills its slots afterwards.
         */
        override fun newArray(size: Int): Array<TicketOrderDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
