/*
 * Holds one train search result (stations, times, prices, seat details) and lets it travel between
 * Android components as a Parcelable. writeToParcel flattens every constructor field into a Parcel
 * in a fixed order, and the private Parcel constructor reads them back in that same order, so the
 * two lists must change together. Seat details are nested through SeatDetail's own parcel methods,
 * and id is never parcelled but rebuilt from other fields.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TrainItem(
    var canBook: Int = 0,
    var fromDate: String? = null,
    var fromStation: String? = null,
    var fromTime: String? = null,
    var highPrice: String? = null,
    var lowPrice: BigDecimal? = null,
    var studentPrice: BigDecimal? = null,
    var studentLowPrice: BigDecimal? = null,
    var preSaleDateTime: String? = null,
    var openBook: Boolean = false,
    var quickPassFlag: String? = null,
    var seatDetails: ArrayList<SeatDetail> = arrayListOf(),
    var toDate: String? = null,
    var ticketState: Int = 0,
    var toStation: String? = null,
    var toTime: String? = null,
    var trainNo: String? = null,
    var usedMinutes: Long = 0L,
    var arriveDay: Int = 0,
    var isChecked: Boolean = false, // 选择标识
    var type: Int? = null, // 车次类型
    var typeDesc: String? = null, // 车次类型描述
    var usedMinutesInfo: String? = null,
    var showInfo: String? = null
) : Parcelable {
    // Always derived from the stations and train number; the stored value is never read
    var id: String = ""
        get() {
            // With fromStation "A", trainNo "G1" and toStation "B" this yields "A-G1-B"; a null
            // part appears as the text "null".
            return "$fromStation-$trainNo-$toStation"
        }

    /**
     * Each read must match the type and position of its write in writeToParcel; a single mismatch
     * shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        ArrayList<SeatDetail>().apply {
            // The size written first tells how many SeatDetail records follow, so an empty list
            // round-trips as a single 0.
            repeat(parcel.readInt()) {
                add(SeatDetail.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canBook)
        parcel.writeString(fromDate)
        parcel.writeString(fromStation)
        parcel.writeString(fromTime)
        parcel.writeString(highPrice)
        // Written as Serializable so a null price survives and is read back as null.
        parcel.writeSerializable(lowPrice)
        parcel.writeSerializable(studentPrice)
        parcel.writeSerializable(studentLowPrice)
        parcel.writeString(preSaleDateTime)
        // Booleans travel as 1 or 0 and are restored by the nonzero checks in the Parcel
        // constructor.
        parcel.writeInt(if (openBook) 1 else 0)
        parcel.writeString(quickPassFlag)
        parcel.writeInt(seatDetails.size)
        seatDetails.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(toDate)
        parcel.writeInt(ticketState)
        parcel.writeString(toStation)
        parcel.writeString(toTime)
        parcel.writeString(trainNo)
        parcel.writeLong(usedMinutes)
        parcel.writeInt(arriveDay)
        parcel.writeInt(if (isChecked) 1 else 0)
        // A leading flag tells null apart from a value: type 3 writes 1 then 3, while null writes
        // only 0.
        type?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(typeDesc)
        parcel.writeString(usedMinutesInfo)
        parcel.writeString(showInfo)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through the static field named CREATOR, which this companion's
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<TrainItem> {
        override fun createFromParcel(parcel: Parcel) = TrainItem(parcel)
        override fun newArray(size: Int): Array<TrainItem?> = arrayOfNulls(size)
    }
}
