/*
 * Holds eight nullable string fields for a share request and flattens them into an Android Parcel.
 * writeToParcel and createFromParcel must list the fields in the same order, because a parcel
 * carries values by position, not by name.
 */
package com.fenvolia.train.app.entity

import android.os.Parcel
import android.os.Parcelable

data class WebShare(
  val type: String? = null,
  val dataType: String? = null,
  val title: String? = null,
  var desc: String? = null,
  val link: String? = null,
  val imageData: String? = null,
  val imgUrl: String? = null,
  val shareResult: String? = null
) : Parcelable {
  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<WebShare> = object : Parcelable.Creator<WebShare> {
      override fun createFromParcel(parcel: Parcel): WebShare {
        // The reads map by position to the constructor: type, dataType, title, desc, link,
        // imageData, imgUrl, shareResult, matching the write order below.
        return WebShare(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<WebShare?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)
    parcel.writeString(dataType)
    parcel.writeString(title)
    parcel.writeString(desc)
    parcel.writeString(link)
    parcel.writeString(imageData)
    parcel.writeString(imgUrl)
    parcel.writeString(shareResult)
  }
}
