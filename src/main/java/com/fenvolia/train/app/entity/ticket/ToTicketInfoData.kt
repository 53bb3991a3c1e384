/*
 * Bundles a seat detail, a train item, a student-ticket flag, a hardSeat decimal and a child seat
 * detail into one Parcelable. Nested objects are written straight through their own writeToParcel
 * with no class header and read back through their CREATORs. Because of this, the read order in
 * createFromParcel must match the write order exactly.
 */
package com.fenvolia.train.app.entity.ticket

import android.os.Parcel
import android.os.Parcelable

import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.SeatDetailChild
import com.fenvolia.train.app.entity.response.TrainItem

import java.math.BigDecimal

data class ToTicketInfoData(
    var seatDetail: SeatDetail, var trainItem: TrainItem, var isStudentTicket: Boolean,
    var hardSeat: BigDecimal, var seatDetailChild: SeatDetailChild
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ToTicketInfoData> {
        override fun createFromParcel(source: Parcel): ToTicketInfoData {
            val seatDetail: SeatDetail = SeatDetail.CREATOR.createFromParcel(source)
            val trainItem: TrainItem = TrainItem.CREATOR.createFromParcel(source)
            val isStudentTicket: Boolean = source.readInt() != 0
            // BigDecimal travels by Java serialization and is cast back, so a null entry fails the
            // non-null cast.
            val hardSeat: BigDecimal = source.readSerializable() as BigDecimal
            val seatDetailChild: SeatDetailChild = SeatDetailChild.CREATOR.createFromParcel(source)
            return ToTicketInfoData(
                seatDetail, trainItem,
                isStudentTicket, hardSeat, seatDetailChild
            )
        }

        override fun newArray(size: Int): Array<ToTicketInfoData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        seatDetail.writeToParcel(dest, 0)
        trainItem.writeToParcel(dest, 0)
        // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (isStudentTicket) 1 else 0)
        dest.writeSerializable(hardSeat)
        seatDetailChild.writeToParcel(dest, 0)
    }

    override fun describeContents(): Int = 0
}
