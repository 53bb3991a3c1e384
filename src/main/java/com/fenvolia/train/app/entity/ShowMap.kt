/*
 * Wraps a string-to-boolean map so it can be passed through a Parcel. writeToParcel writes the
 * entry count, then each key with a 1/0 flag, and createFromParcel reads them back in that same
 * order.
 */
package com.fenvolia.train.app.entity

import android.os.Parcel
import android.os.Parcelable

data class ShowMap(val hashMap: HashMap<String, Boolean> = HashMap()) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<ShowMap> {
        override fun createFromParcel(parcel: Parcel): ShowMap {
            val size = parcel.readInt()
            val mapReading =
                HashMap<String, Boolean>(size)
            for (readingCounter in size downTo 1) {
                // A null key makes the !! throw, and a repeated key keeps its last flag.
                mapReading[parcel.readString()!!] = parcel.readInt() != 0
            }
            return ShowMap(mapReading)
        }

        override fun newArray(size: Int): Array<ShowMap?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hashMap.size)
        for (map in hashMap) {
            parcel.writeString(map.key)
            parcel.writeInt(if (map.value) 1 else 0)
        }
    }
}
