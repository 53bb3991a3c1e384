/*
 * Carries eleven values, among them a nullable list of Passenger objects, and implements
 * Parcelable by hand. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order. CREATOR routes through that constructor.
 * Passengers are written inline by their own writeToParcel, so the Passenger format is part of
 * this one. The duration property has no default, so every caller must pass it, even if only null.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class ChangesAfterTrainNumber(
    var arrivalStation: String? = null,
    var arrivalTime: String? = null,
    var departureStation: String? = null,
    var departureTime: String? = null,
    var historyDuration: Long = 0,
    var orderId: String? = null,
    var duration: String?,
    var passengerList: ArrayList<Passenger>? = null,
    var shortTicketNumber: String? = null,
    var ticketCheck: String? = null,
    var trainNumber: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then each passenger without a per-item flag
        if (parcel.readInt() != 0) {
            // The size is read only when the presence flag is nonzero, mirroring the branch in
            // writeToParcel.
            val size = parcel.readInt()
            ArrayList<Passenger>(size).apply {
                // Each passenger's read must consume exactly what its writeToParcel wrote, or
                // every later field shifts.
                repeat(size) { add(Passenger.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            // A null list writes flag 0, while an empty list writes 1 then size 0. This keeps null
            // and empty distinct across the round trip.
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalStation)
        parcel.writeString(arrivalTime)
        parcel.writeString(departureStation)
        parcel.writeString(departureTime)
        // The value is a non-null Long, so it needs no null marker.
        parcel.writeLong(historyDuration)
        parcel.writeString(orderId)
        parcel.writeString(duration)
        // The list is copied to a local because a mutable var property can't be smart-cast after
        // the null check.
        val list = passengerList
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (passenger in list) {
                passenger.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // These strings come after the passenger data, so the constructor reads them only after
        // the whole list.
        parcel.writeString(shortTicketNumber)
        parcel.writeString(ticketCheck)
        parcel.writeString(trainNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangesAfterTrainNumber> {
        override fun createFromParcel(parcel: Parcel): ChangesAfterTrainNumber {
            return ChangesAfterTrainNumber(parcel)
        }

        override fun newArray(size: Int): Array<ChangesAfterTrainNumber?> {
            return arrayOfNulls(size)
        }
    }
}
