/*
 * Carries an optional order id through a Parcel as a single string.
 */
package com.fenvolia.train.app.entity

import android.os.Parcel
import android.os.Parcelable

data class WebBean(
    val orderId: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WebBean> {
        override fun createFromParcel(parcel: Parcel): WebBean {
            return WebBean(parcel)
        }

        override fun newArray(size: Int): Array<WebBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the one string that writeToParcel writes, and CREATOR builds through this constructor,
     * so both sides must keep the same field order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
