/*
 * Pairs a station name with an arrival time and three display flags, and moves them through an
 * Android Parcel. writeToParcel writes both strings and then the flags, and Creator, published as
 * CREATOR, reads them back in that same order.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class DelayInfo(val arriveTime: String, val stationName: String, var isStation: Boolean = false, var isArriveStation:Boolean = false, var isLine: Boolean = false) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(arriveTime)
            writeString(stationName)
            // Each flag is written as 1 or 0; createFromParcel counts any nonzero int as true.
            writeInt(if (isStation) 1 else 0)
            writeInt(if (isArriveStation) 1 else 0)
            writeInt(if (isLine) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<DelayInfo> {
        override fun createFromParcel(parcel: Parcel): DelayInfo {
            // The reads must follow the write order, and a null string read here throws at !!.
            return DelayInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DelayInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DelayInfo> = Creator()
    }
}
