/*
 * Carries the order data for one train leg and flattens it into an Android Parcel for passing
 * between components. writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so a change to one must be
 * mirrored in the other.
 */
package com.fenvolia.train.app.entity.request

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * 提交订单数据
 */
data class TrainInfo(
    var chooseSeats: String = "",
    var fromStationName: String = "",
    var fromTime: String = "",
    var hasSeat: Boolean = false,
    var seatType: Int = 0,
    var toStationName: String = "",
    var toTime: String = "",
    var trainDate: String = "",
    var trainNo: String = "",
    var usedMinutes: Long = 0L,
    var ticketPrice: BigDecimal? = null,
    var childTicketPrice: BigDecimal? = null,
    var studentTicketPrice: BigDecimal? = null,
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chooseSeats)
        parcel.writeString(fromStationName)
        parcel.writeString(fromTime)
        // The boolean travels as an int, and reading treats any nonzero value as true.
        parcel.writeInt(if (hasSeat) 1 else 0)
        parcel.writeInt(seatType)
        parcel.writeString(toStationName)
        parcel.writeString(toTime)
        parcel.writeString(trainDate)
        parcel.writeString(trainNo)
        parcel.writeLong(usedMinutes)
        // Prices are written as Serializable, so a null price comes back as null.
        parcel.writeSerializable(ticketPrice)
        parcel.writeSerializable(childTicketPrice)
        parcel.writeSerializable(studentTicketPrice)
    }

    class Creator : Parcelable.Creator<TrainInfo> {
        override fun createFromParcel(parcel: Parcel): TrainInfo {
            // The !! on each string read holds because these non-null fields never write null.
            return TrainInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
            )
        }

        override fun newArray(size: Int): Array<TrainInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainInfo> = Creator()
    }
}
