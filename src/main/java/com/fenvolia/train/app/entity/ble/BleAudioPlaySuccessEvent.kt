/*
 * Wraps a single playback index so it can pass through a Parcel, with one int written and one int
 * read back.
 */
package com.fenvolia.train.app.entity.ble

import android.os.Parcel
import android.os.Parcelable

class BleAudioPlaySuccessEvent() : Parcelable {

    /**
     * 标志位-播放到哪个了
     */
    var index: Int = 0

    /**
     *@param index 标志位-播放到哪个了
     */
    constructor(index: Int) : this() {
        this.index = index
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<BleAudioPlaySuccessEvent> {
        override fun createFromParcel(parcel: Parcel): BleAudioPlaySuccessEvent {
            // Rebuilds the event from the one int that writeToParcel wrote, so any added field
            // must be written and read in the same order.
            return BleAudioPlaySuccessEvent(parcel.readInt())
        }

        override fun newArray(size: Int): Array<BleAudioPlaySuccessEvent?> {
            return arrayOfNulls(size)
        }
    }

}
