package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of what an add-on service holds, with its price text. Written to a parcel inline by
 * ServiceRes.
 */
data class ContentRes(
    val contentName: String? = null,
    val priceShow: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentName)
        parcel.writeString(priceShow)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentRes> {
        override fun createFromParcel(parcel: Parcel): ContentRes = ContentRes(parcel)

        override fun newArray(size: Int): Array<ContentRes?> = arrayOfNulls(size)
    }
}
