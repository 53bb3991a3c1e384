/*
 * Carries an accept time and a description through an Android Parcel. writeToParcel writes them in
 * that order, and Creator, published as CREATOR, reads them back the same way.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class Detail(val acceptTime: String, val describe: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(acceptTime)
            writeString(describe)
        }
    }

    class Creator : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            // The reads must match the order in writeToParcel, and a null string read here throws
            // at !!.
            return Detail(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = Creator()
    }
}
