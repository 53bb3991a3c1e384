/*
 * Holds one trip's details, including its delay entries and passenger records, and copies them
 * through an Android Parcel by hand. writeToParcel writes each list as a count followed by its
 * elements, then the remaining fields in a fixed order. CREATOR.createFromParcel reads the same
 * counts, elements and fields back in that order and passes them by position to the constructor,
 * so any field change must be made in both methods.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TripDetailsResponse(
    val delayInfos: MutableList<DelayInfo>,
    val internalTripPassengerRes: MutableList<InternalTripPassengerRes>,
    val destination: String,
    val endTime: Long,
    val historyDuration: Long,
    val id: Long,
    val lateDesc: String,
    val maxTemp: Long,
    val memberId: Long,
    val minTemp: Long,
    val minuteDelete: Long,
    val orderId: String,
    val origin: String,
    val startTime: Long,
    val trainNo: String,
    val weatherIcon: String,
    val travelDayInfo: Long,
    val tripDesc: String,
    val waitFlags: Long,
    val weather: String,
    val wicket: String,
) : Parcelable {

  /**
   * Write order must match the positional reads in createFromParcel exactly. The size written
   * before each list tells the reader how many elements to consume.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(delayInfos.size)
    delayInfos.forEach { it.writeToParcel(parcel, 0) }
    parcel.writeInt(internalTripPassengerRes.size)
    internalTripPassengerRes.forEach { it.writeToParcel(parcel, 0) }
    parcel.writeString(destination)
    parcel.writeLong(endTime)
    parcel.writeLong(historyDuration)
    parcel.writeLong(id)
    parcel.writeString(lateDesc)
    parcel.writeLong(maxTemp)
    parcel.writeLong(memberId)
    parcel.writeLong(minTemp)
    parcel.writeLong(minuteDelete)
    parcel.writeString(orderId)
    parcel.writeString(origin)
    parcel.writeLong(startTime)
    parcel.writeString(trainNo)
    parcel.writeString(weatherIcon)
    parcel.writeLong(travelDayInfo)
    parcel.writeString(tripDesc)
    parcel.writeLong(waitFlags)
    parcel.writeString(weather)
    parcel.writeString(wicket)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TripDetailsResponse> {
    override fun createFromParcel(parcel: Parcel): TripDetailsResponse {
      // Reads the count first, then that many DelayInfo records. A count of 0 yields an empty
      // list.
      val delayInfos = mutableListOf<DelayInfo>().apply {
        val size = parcel.readInt()
        repeat(size) {
          add(DelayInfo.CREATOR.createFromParcel(parcel))
        }
      }
      val interTripPassenger = mutableListOf<InternalTripPassengerRes>().apply {
        val size = parcel.readInt()
        repeat(size) {
          // Gets the Creator for InternalTripPassengerRes through kotlinx.parcelize rather than a
          // named CREATOR field.
          add(parcelableCreator<InternalTripPassengerRes>().createFromParcel(parcel))
        }
      }
      // Reads are matched to constructor parameters by position: the first string after the lists
      // is destination, then three longs for endTime, historyDuration and id.
      return TripDetailsResponse(
        delayInfos,
        interTripPassenger,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<TripDetailsResponse?> {
      return arrayOfNulls(size)
    }
  }

}
