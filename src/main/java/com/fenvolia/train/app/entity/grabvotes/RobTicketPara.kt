/*
 * Carries a departure date and two station names as nullable strings, and passes them between
 * Android components as a Parcelable. writeToParcel and CREATOR must handle the fields in the same
 * order, because a parcel stores no field names.
 */
package com.fenvolia.train.app.entity.grabvotes

import android.os.Parcel
import android.os.Parcelable

data class RobTicketPara(
    var fromDate: String? = null,
    var fromStation: String? = null,
    var endStation: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RobTicketPara> = object : Parcelable.Creator<RobTicketPara> {
            override fun createFromParcel(`in`: Parcel): RobTicketPara {
                // Reads the fields back in write order (date, start station, end station), and a
                // null string that was written comes back as null.
                return RobTicketPara(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<RobTicketPara?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromDate)
        parcel.writeString(fromStation)
        parcel.writeString(endStation)
    }
}
