/*
 * Holds one seat option (type, name, price, availability and a checked flag) and flattens it to a
 * Parcel to pass between Android components. The write side and the read side must agree on field
 * order and on the presence flags used for nullable fields.
 */
package com.fenvolia.train.app.entity.grabvotes

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class SeatBean(
    var seatType: Int? = null,
    var seatName: String? = null,
    var seatPrice: BigDecimal? = null,
    var hasSeat: Boolean? = null,
    var isChecked: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatBean> = object : Parcelable.Creator<SeatBean> {
            override fun createFromParcel(`in`: Parcel): SeatBean {
                return SeatBean(
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    `in`.readString(),
                    `in`.readSerializable() as BigDecimal?,
                    if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SeatBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (seatType != null) {
            parcel.writeInt(1)
            parcel.writeInt(seatType!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(seatName)
        parcel.writeSerializable(seatPrice)
        if (hasSeat != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasSeat!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // isChecked is non-null, so it needs no presence flag: true is stored as 1 and false as 0.
        parcel.writeInt(if (isChecked) 1 else 0)
    }
}
