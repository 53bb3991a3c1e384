/*
 * Holds the filter and sort choices for a train ticket list query and passes them between Android
 * components as a Parcel. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Each list is written as its size followed by its elements. Each nullable Int sort
 * field is written as a 0/1 presence flag followed by the value when present. Nullable strings go
 * straight through writeString and readString.
 */
package com.fenvolia.train.app.entity.request

import android.os.Parcel
import android.os.Parcelable

data class TicketListRequest(
  //出发站被简
  var fromStation: String? = null,
  //出发站被简
  var fromStations: ArrayList<String> = arrayListOf(),
  //出发时间段
  var fromTimes: ArrayList<Int> = arrayListOf(),
  //有票的坐席
  var haveTicketSeats: ArrayList<String> = arrayListOf(),
  //乘车人类型
  var passengerType: Int = 1,
  //价格排序
  var priceSortType: Int? = null,
  //出发时间排序
  var startTimeSortType: Int? = null,
  //乘车日期
  var ticketDate: String? = null,
  //耗时排序
  var timeSortType: Int? = null,
  //到达站被简
  var toStation: String? = null,
  //到达站被简
  var toStations: ArrayList<String> = arrayListOf(),
  //车次类型
  var trainTypes: ArrayList<Int> = arrayListOf(),
  //车次号
  var trainNo: String? = null, // 过滤车次
) : Parcelable {
  /**
   * The order of writes here is the wire format. Adding, removing or reordering a field without
   * the same change in createFromParcel shifts every later read and gives wrong values.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(fromStation)
    // The size comes first so the reader knows how many elements follow. An empty list writes a
    // single 0.
    writeInt(fromStations.size)
    fromStations.forEach {
      writeString(it)
    }
    writeInt(fromTimes.size)
    fromTimes.forEach {
      writeInt(it)
    }
    writeInt(haveTicketSeats.size)
    haveTicketSeats.forEach {
      writeString(it)
    }
    writeInt(passengerType)
    // When priceSortType is 2, this writes 1 and then 2. When it is null, it writes only 0 and no
    // value follows.
    if (priceSortType == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(priceSortType!!)
    }
    if (startTimeSortType == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(startTimeSortType!!)
    }
    writeString(ticketDate)
    if (timeSortType == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(timeSortType!!)
    }
    writeString(toStation)
    writeInt(toStations.size)
    toStations.forEach {
      writeString(it)
    }
    writeInt(trainTypes.size)
    trainTypes.forEach {
      writeInt(it)
    }
    writeString(trainNo)
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TicketListRequest> {
      // String elements are read as written, null included
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): TicketListRequest = with(parcel) {
        val fromStation = readString()
        val fromStations = arrayListOf<String>().also {
          // n is the size written ahead of the elements, and it bounds the loop.
          val n = readInt()
          // readString returns String?, so the list is cast to take nullable elements before each
          // add.
          for (i in 0 until n) {
            (it as ArrayList<String?>).add(readString())
          }
        }
        val fromTimes = arrayListOf<Int>().also {
          val n = readInt()
          for (i in 0 until n) {
            it.add(readInt())
          }
        }
        val haveTicketSeats = arrayListOf<String>().also {
          val n = readInt()
          for (i in 0 until n) {
            (it as ArrayList<String?>).add(readString())
          }
        }
        val passengerType = readInt()
        // Any nonzero flag means an Int follows and is read. A zero flag gives null and reads
        // nothing more.
        val priceSortType = if (readInt() != 0) readInt() else null
        val startTimeSortType = if (readInt() != 0) readInt() else null
        val ticketDate = readString()
        val timeSortType = if (readInt() != 0) readInt() else null
        val toStation = readString()
        val toStations = arrayListOf<String>().also {
          val n = readInt()
          for (i in 0 until n) {
            (it as ArrayList<String?>).add(readString())
          }
        }
        val trainTypes = arrayListOf<Int>().also {
          val n = readInt()
          for (i in 0 until n) {
            it.add(readInt())
          }
        }
        val trainNo = readString()
        // Each named argument maps a value read above to its field, so read order and constructor
        // order do not need to match.
        TicketListRequest(
          fromStation = fromStation,
          fromStations = fromStations,
          fromTimes = fromTimes,
          haveTicketSeats = haveTicketSeats,
          passengerType = passengerType,
          priceSortType = priceSortType,
          startTimeSortType = startTimeSortType,
          ticketDate = ticketDate,
          timeSortType = timeSortType,
          toStation = toStation,
          toStations = toStations,
          trainTypes = trainTypes,
          trainNo = trainNo
        )
      }

      // Gives the Parcelable framework an array of nulls of the requested size.
      override fun newArray(size: Int): Array<TicketListRequest?> {
        return arrayOfNulls(size)
      }
    }
  }

}
