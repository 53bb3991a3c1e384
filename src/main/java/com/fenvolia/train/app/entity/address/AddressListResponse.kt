/*
 * Holds one member address with its contact, telephone, remark and default flag, and converts it
 * to and from an Android Parcel so it can pass between components. writeToParcel writes the eight
 * fields in a fixed order, and CREATOR reads them back in that same order.
 */
package com.fenvolia.train.app.entity.address

import android.os.Parcel
import android.os.Parcelable

data class AddressListResponse(var id: Long = 0,
                               var memberId: Long = 0,
                               var area: String = "",
                               var address: String = "",
                               var contact: String = "",
                               var telephone: String = "",
                               var remark: String = "",
                               var defaultFlag: Boolean = false) :
    Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the argument order in createFromParcel, because a Parcel is read
     * back in sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeLong(memberId)
        writeString(area)
        writeString(address)
        writeString(contact)
        writeString(telephone)
        writeString(remark)
        // A Parcel has no boolean write here, so true is written as 1 and false as 0; reading
        // treats any nonzero value as true.
        writeInt((if (defaultFlag) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressListResponse> = object : Parcelable.Creator<AddressListResponse> {
            override fun createFromParcel(source: Parcel): AddressListResponse = AddressListResponse(
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<AddressListResponse?> = arrayOfNulls(size)
        }
    }
}
