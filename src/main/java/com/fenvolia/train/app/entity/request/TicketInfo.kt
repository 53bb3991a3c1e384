/*
 * Carries one passenger's ticket and identity details so Android can pass them between components
 * as a Parcelable. writeToParcel writes the sixteen fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field means changing both methods together.
 */
package com.fenvolia.train.app.entity.request

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TicketInfo(
    var birthDate: String = "",
    var coachNo: String = "",
    var countryCode: String = "",
    var documentNo: String = "",
    var documentType: Int = 1,
    var expireDate: String = "",
    var longTicketNo: String = "",
    var mobile: String = "",
    var passengerName: String = "",
    var passengerSex: Int? = 0,
    var seatNo: String = "",
    var passengerId: String = "",
    var passengerCheckMobileState: Int = 0,
    var shortTicketNo: String = "",
    var ticketPrice: BigDecimal = BigDecimal(0.0),
    var ticketType: Int = 1) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(birthDate)
        parcel.writeString(coachNo)
        parcel.writeString(countryCode)
        parcel.writeString(documentNo)
        parcel.writeInt(documentType)
        parcel.writeString(expireDate)
        parcel.writeString(longTicketNo)
        parcel.writeString(mobile)
        parcel.writeString(passengerName)
        // A nullable sex is sent with a presence flag. The inner writeInt(1) runs while the
        // argument is evaluated, so a value of 2 writes 1 then 2, while null writes a single 0.
        parcel.writeInt(if (passengerSex != null) {
            parcel.writeInt(1)
            passengerSex!!
        } else {
            0
        })
        parcel.writeString(seatNo)
        parcel.writeString(passengerId)
        parcel.writeInt(passengerCheckMobileState)
        parcel.writeString(shortTicketNo)
        // Java serialization carries the BigDecimal with its exact scale, and it is cast back on
        // read.
        parcel.writeSerializable(ticketPrice)
        parcel.writeInt(ticketType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TicketInfo> {
        /**
         * The !! assertions hold because writeToParcel is only ever given non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): TicketInfo = TicketInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<TicketInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfo> = TicketInfo.Creator()
    }
}
