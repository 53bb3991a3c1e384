/*
 * Carries one trip record through an Android Parcel so it can be handed between components.
 * writeToParcel writes every constructor property in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * property means changing both lists together. Nullable strings are written as they are, while
 * non-null strings are read back with !!, so a null in those slots throws on read.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults for minuteDelete, distanceArrivalTime and the four flags only apply to direct
 * construction, because unparceling always supplies every value.
 */
data class TripInfoRe(
    val anchorId: Long,
    val destination: String,
    val endTime: Long,
    val historyDuration: Long,
    val tripId: String?,
    val id: Long,
    val lateDesc: String,
    val memberId: String?,
    val minuteDelete: Int = 0,
    val distanceArrivalTime: Int = 0,
    val orderId: String,
    val origin: String,
    val startTime: Long,
    val trainNo: String,
    val travelDayInfo: Int,
    val waitFlags: Int,
    val weekDay: String,
    val wicket: String,
    val travelInfo: String,
    val tripDesc: String,
    val carriageNo: String,
    val seatNumber: String?,
    val seat: String?,
    var syncFlag: String,
    var startStrTime: String?,
    var year: Int,
    var isYear: Boolean = false,
    var isDay: Boolean = false,
    var isDayState: Boolean = false,
    var isShow: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TripInfoRe> = Creator()
    }

    class Creator : Parcelable.Creator<TripInfoRe> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this argument order
         * is the read order and must match the write order in writeToParcel exactly, or later
         * values land in the wrong properties.
         */
        override fun createFromParcel(source: Parcel): TripInfoRe = TripInfoRe(
            anchorId = with(source) { readLong() },
            destination = with(source) { readString()!! },
            endTime = with(source) { readLong() },
            historyDuration = with(source) { readLong() },
            tripId = with(source) { readString() },
            id = with(source) { readLong() },
            lateDesc = with(source) { readString()!! },
            memberId = with(source) { readString() },
            minuteDelete = with(source) { readInt() },
            distanceArrivalTime = with(source) { readInt() },
            orderId = with(source) { readString()!! },
            origin = with(source) { readString()!! },
            startTime = with(source) { readLong() },
            trainNo = with(source) { readString()!! },
            travelDayInfo = with(source) { readInt() },
            waitFlags = with(source) { readInt() },
            weekDay = with(source) { readString()!! },
            wicket = with(source) { readString()!! },
            travelInfo = with(source) { readString()!! },
            tripDesc = with(source) { readString()!! },
            carriageNo = with(source) { readString()!! },
            seatNumber = with(source) { readString() },
            seat = with(source) { readString() },
            syncFlag = with(source) { readString()!! },
            startStrTime = with(source) { readString() },
            year = with(source) { readInt() },
            isYear = with(source) { readInt() != 0 },
            isDay = with(source) { readInt() != 0 },
            isDayState = with(source) { readInt() != 0 },
            isShow = with(source) { readInt() != 0 },
        )

        /**
         * Returns an array with every slot set to null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TripInfoRe?> = arrayOfNulls(size)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The flags argument is not used, since every property is a primitive or a string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(anchorId)
        dest.writeString(destination)
        dest.writeLong(endTime)
        dest.writeLong(historyDuration)
        dest.writeString(tripId)
        dest.writeLong(id)
        dest.writeString(lateDesc)
        dest.writeString(memberId)
        dest.writeInt(minuteDelete)
        dest.writeInt(distanceArrivalTime)
        dest.writeString(orderId)
        dest.writeString(origin)
        dest.writeLong(startTime)
        dest.writeString(trainNo)
        dest.writeInt(travelDayInfo)
        dest.writeInt(waitFlags)
        dest.writeString(weekDay)
        dest.writeString(wicket)
        dest.writeString(travelInfo)
        dest.writeString(tripDesc)
        dest.writeString(carriageNo)
        dest.writeString(seatNumber)
        dest.writeString(seat)
        dest.writeString(syncFlag)
        dest.writeString(startStrTime)
        dest.writeInt(year)
        // Booleans go out as 1 or 0 and are read back with != 0, so any nonzero int would also
        // read as true.
        dest.writeInt((if (isYear) 1 else 0))
        dest.writeInt((if (isDay) 1 else 0))
        dest.writeInt((if (isDayState) 1 else 0))
        dest.writeInt((if (isShow) 1 else 0))
    }
}
