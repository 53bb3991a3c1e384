/*
 * Parcels a notice made of a title and a list of message lines. writeToParcel writes the title,
 * then the message count and each message, and Creator reads them back in that same order.
 */
package com.fenvolia.train.app.entity.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TicketNoticeResponse(
    val title: String,
    val msg: ArrayList<String> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(msg.size)
        msg.forEach { parcel.writeString(it) }
    }

    class Creator : Parcelable.Creator<TicketNoticeResponse> {
        // Strings are stored exactly as read, null entries included.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TicketNoticeResponse {
            // The !! throws NullPointerException if the parcel holds a null title.
            val title = parcel.readString()!!
            val msg = arrayListOf<String?>().apply {
                val size = parcel.readInt()
                List(size) {
                    add(parcel.readString())
                }
            }

            return TicketNoticeResponse(title, msg as ArrayList<String>)
        }

        override fun newArray(size: Int): Array<TicketNoticeResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketNoticeResponse> = Creator()
    }
}
