/*
 * Carries one baggage record, with owner, photos and a nested Info, through an Android Parcel;
 * writeToParcel writes the fields, and the Parcel constructor, reached via CREATOR, reads them
 * back in the same order.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class BaggageInfoResponse(
    val baggageId: String = "",
    val baggageName: String = "",
    val baggageNo: String = "",
    val baggageStatus: String = "",
    val info: Info = Info(),
    val phoneNum: String = "",
    val photos: List<String> = listOf(),
    val userName: String = ""
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, since a swapped pair of strings would
     * silently mix up fields.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readParcelable<Info>(Info::class.java.classLoader)!!,
        source.readString()!!,
        source.createStringArrayList()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(baggageId)
        writeString(baggageName)
        writeString(baggageNo)
        writeString(baggageStatus)
        // Info must itself be Parcelable, because the constructor reads it back with
        // readParcelable.
        writeParcelable(info, 0)
        writeString(phoneNum)
        writeStringList(photos)
        writeString(userName)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaggageInfoResponse> = object : Parcelable.Creator<BaggageInfoResponse> {
            override fun createFromParcel(source: Parcel): BaggageInfoResponse = BaggageInfoResponse(source)
            override fun newArray(size: Int): Array<BaggageInfoResponse?> = arrayOfNulls(size)
        }
    }
}
