/*
 * Holds one fee line of an order with every property optional, and parcels itself field by field
 * in the same order that its Creator reads them back.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 订单费用实体
 */
@Keep
data class OrderFee(
        var amount: BigDecimal? = null,
        var direction: String? = null,
        var type: Int = 0,
        var writeOffVoucher: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable lets a null amount round-trip as null and keeps the exact BigDecimal
        // value.
        parcel.writeSerializable(amount)
        parcel.writeString(direction)
        parcel.writeInt(type)
        parcel.writeString(writeOffVoucher)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFee> = Creator()
    }

    class Creator : Parcelable.Creator<OrderFee> {
        /**
         * The cast restores the serialized BigDecimal, and the nullable string reads match the
         * nullable properties, so no !! is needed here.
         */
        override fun createFromParcel(parcel: Parcel) = OrderFee(
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<OrderFee?> = arrayOfNulls(size)
    }
}
