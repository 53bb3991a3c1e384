/*
 * Pairs an order id with a vendor order id and moves them through a Parcel as two nullable
 * strings, in that order.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class SeatResponse(
    var orderId: String? = null,

    var vendorOrderId: String? = null,
) :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(vendorOrderId)
    }

    class Creator : Parcelable.Creator<SeatResponse> {
        override fun createFromParcel(parcel: Parcel): SeatResponse {
            // Kotlin evaluates arguments left to right, so the first string read becomes orderId,
            // matching the write order.
            return SeatResponse(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<SeatResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatResponse> = Creator()
    }
}
