/*
 * Carries a playback index and a disconnect flag through a Parcel, so writeToParcel and
 * createFromParcel must keep the same field order, index first and then the flag.
 */
package com.fenvolia.train.app.entity.ble

import android.os.Parcel
import android.os.Parcelable

class BleAudioEvent() : Parcelable {

    /**
     * 标志位-播放到哪个了
     */
    var index: Int = 0

    /**
     * 蓝牙是否已经断开了
     */
    var isDis: Boolean = false

    /**
     *@param index 标志位-播放到哪个了
     *@param isDis 蓝牙是否已经断开了
     */
    constructor(index: Int, isDis: Boolean) : this() {
        this.index = index
        this.isDis = isDis
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isDis) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BleAudioEvent> {
        override fun createFromParcel(parcel: Parcel): BleAudioEvent {
            // The index is read first, then any nonzero int becomes true, mirroring the write
            // order.
            return BleAudioEvent(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BleAudioEvent?> {
            return arrayOfNulls(size)
        }
    }

}
