/*
 * Holds station fields as nullable strings and can be passed between Android components as a
 * Parcelable. The Creator reads the parcel back by position, so it must stay in step with
 * writeToParcel.
 */
package com.fenvolia.train.app.entity.passepart

import android.os.Parcel
import android.os.Parcelable

data class StationOrCarBean(
    var stationTelecode :String? = null,
    var stationName :String? = null,
    var stationZmfe :String? = null,
    var stationPinyin :String? = null,
    var openTime :String? = null
) : Parcelable {

    /**
     * Writes the fields in constructor order, and a null is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stationTelecode)
        parcel.writeString(stationName)
        parcel.writeString(stationZmfe)
        parcel.writeString(stationPinyin)
        parcel.writeString(openTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the five strings in the order they were written; changing the order on only one side
     * mixes up the fields.
     */
    class Creator : Parcelable.Creator<StationOrCarBean> {
        override fun createFromParcel(parcel: Parcel): StationOrCarBean {
            return StationOrCarBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StationOrCarBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationOrCarBean> = Creator()
    }
}
