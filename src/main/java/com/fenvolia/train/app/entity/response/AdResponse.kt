/*
 * Holds an ad list with its close timing and type, and moves it through a Parcel. The list and the
 * nullable type each get a 0/1 presence flag. The creator reads the flag, size, strings and type
 * in the order writeToParcel writes them.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AdResponse(
    /**
     * 列表
     */
    val adList: ArrayList<Ad>? = null,
    val second: String? = null,
    /**
     * 倒计时自动关闭
     */
    val autoCloseSec: String? = null,
    val type: Int? = null
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdResponse> = object : Parcelable.Creator<AdResponse> {
            override fun createFromParcel(parcel: Parcel): AdResponse {
                return AdResponse(
                    if (parcel.readInt() != 0) {
                        // The size read after the flag presizes the list and sets how many Ad
                        // objects follow.
                        val listSize = parcel.readInt()
                        val list = ArrayList<Ad>(listSize)
                        repeat(listSize) {
                            // Each Ad is rebuilt by its own generated creator, so it must read
                            // exactly what Ad.writeToParcel wrote at that position.
                            list.add(parcelableCreator<Ad>().createFromParcel(parcel))
                        }
                        list
                    } else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<AdResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.adList != null) {
            parcel.writeInt(1)
            val size = this.adList.size
            parcel.writeInt(size)
            for (parcelable in this.adList) {
                // Elements are written with flags 0 rather than the caller's flags.
                parcelable.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.second)
        parcel.writeString(this.autoCloseSec)
        // A nullable Int cannot be written directly, so type=3 writes 1 then 3, while null writes
        // only 0 and reads back as null.
        if (this.type != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.type)
        } else {
            parcel.writeInt(0)
        }
    }
}
