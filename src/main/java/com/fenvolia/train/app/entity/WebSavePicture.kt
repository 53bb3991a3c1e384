/*
 * Holds one nullable picture-data string and moves it through an Android Parcel as a single string
 * field.
 */
package com.fenvolia.train.app.entity

import android.os.Parcel
import android.os.Parcelable

data class WebSavePicture(
  val pictureData: String? = null
) : Parcelable {
  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<WebSavePicture> = object : Parcelable.Creator<WebSavePicture> {
      override fun createFromParcel(parcel: Parcel): WebSavePicture {
        // Must read exactly what writeToParcel writes, one string, so both sides stay in step.
        return WebSavePicture(parcel.readString())
      }

      override fun newArray(size: Int): Array<WebSavePicture?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(pictureData)
  }
}
