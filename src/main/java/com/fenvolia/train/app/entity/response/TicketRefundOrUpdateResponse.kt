/*
 * Carries a title, message lines, a description and a drawable choice through a Parcel. The list
 * is written as a count followed by each string, and the reader rebuilds it in that order.
 */
package com.fenvolia.train.app.entity.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TicketRefundOrUpdateResponse(
    val title: String,
    val msg: ArrayList<String> = arrayListOf(),
    val des: String,
    val isFlagDrawable: Boolean,
    val drawableInt: Int
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeInt(msg.size)
    // For example, msg ["a", "b"] is written as 2, "a", "b".
    msg.forEach { parcel.writeString(it) }
    parcel.writeString(des)
    // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
    parcel.writeInt(if (isFlagDrawable) 1 else 0)
    parcel.writeInt(drawableInt)
  }

  companion object CREATOR : Parcelable.Creator<TicketRefundOrUpdateResponse> {
    override fun createFromParcel(parcel: Parcel): TicketRefundOrUpdateResponse {
      // The non-null assertion throws if the parcel holds a null string here.
      val title = parcel.readString()!!
      val list = arrayListOf<String>()
      repeat(parcel.readInt()) { list.add(parcel.readString()!!) }
      // Kotlin evaluates arguments left to right, so the reads for des, the flag and drawableInt
      // match the write order.
      return TicketRefundOrUpdateResponse(
          title, list, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt())
    }

    override fun newArray(size: Int): Array<TicketRefundOrUpdateResponse?> {
      return arrayOfNulls(size)
    }
  }
}
