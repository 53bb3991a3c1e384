/*
 * Holds a baggage QR-code record and moves it across Android Parcels by hand. Image paths are
 * stored relative and become absolute URLs on each read of the two derived properties, which
 * prepend different host prefixes. writeToParcel and Creator.createFromParcel must keep the same
 * field order, and nullable non-string fields carry a 1/0 presence int before their value, while
 * strings go straight through writeString/readString. CREATOR is a static field so the Android
 * framework can find it.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class QrcodeInfoResponse(
    val baggageImg: ArrayList<String>? = null,
    var baggageName: String? = null,
    val id: Long? = null,
    val isBelong: Boolean? = null,
    val noticeMsg: String? = null,
    val qrCodeNo: String? = null,
    var status: Int? = null,
    var telephone: String? = null,
    var userName: String? = null
) : Parcelable {
    /**
     * Builds a new list on every access by appending each stored path directly after the prefix,
     * so a path needs its own leading slash; a null baggageImg gives an empty list.
     */
    val baggageImg4FullUrl: ArrayList<String>
        get() {
            val imgUrls = arrayListOf<String>()
            baggageImg?.forEach {
                imgUrls.add("https://img.cdn.example$it")
            }
            return imgUrls
        }
    /**
     * Same mapping as baggageImg4FullUrl but with the static host prefix; it is also empty when
     * baggageImg is null.
     */
    val baggageImg4StaticUrl: ArrayList<String>
        get() {
            val imgUrls = arrayListOf<String>()
            baggageImg?.forEach {
                imgUrls.add("https://static.cdn.example$it")
            }
            return imgUrls
        }

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (1/0) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (baggageImg != null) {
            writeInt(1)
            // The size goes before the items so the reader knows how many strings follow.
            writeInt(baggageImg.size)
            for (img in baggageImg) {
                writeString(img)
            }
        } else {
            writeInt(0)
        }
        writeString(baggageName)
        if (id != null) {
            writeInt(1)
            writeLong(id)
        } else {
            writeInt(0)
        }
        if (isBelong != null) {
            writeInt(1)
            // The Boolean is stored as an int after its presence flag, so true becomes the pair
            // 1,1 and false becomes 1,0.
            writeInt(if (isBelong) 1 else 0)
        } else {
            writeInt(0)
        }
        writeString(noticeMsg)
        writeString(qrCodeNo)
        // Copied to a local because status is a var and cannot be smart-cast.
        val currentStatus = status
        if (currentStatus != null) {
            writeInt(1)
            writeInt(currentStatus)
        } else {
            writeInt(0)
        }
        writeString(telephone)
        writeString(userName)
    }

    class Creator : Parcelable.Creator<QrcodeInfoResponse> {
        override fun createFromParcel(source: Parcel): QrcodeInfoResponse {
            val imgs: ArrayList<String>?
            if (source.readInt() != 0) {
                var size = source.readInt()
                imgs = ArrayList(size)
                // Reads exactly size strings, and each one must be non-null or the !! throws.
                while (size != 0) {
                    imgs.add(source.readString()!!)
                    size--
                }
            } else {
                imgs = null
            }
            val baggageName = source.readString()
            // Each flagged read takes the flag first and reads the value only when the flag is
            // non-zero, matching writeToParcel.
            val id = if (source.readInt() != 0) source.readLong() else null
            val isBelong = if (source.readInt() != 0) source.readInt() != 0 else null
            val noticeMsg = source.readString()
            val qrCodeNo = source.readString()
            val status = if (source.readInt() != 0) source.readInt() else null
            val telephone = source.readString()
            val userName = source.readString()
            return QrcodeInfoResponse(
                imgs,
                baggageName,
                id,
                isBelong,
                noticeMsg,
                qrCodeNo,
                status,
                telephone,
                userName
            )
        }

        override fun newArray(size: Int): Array<QrcodeInfoResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrcodeInfoResponse> = Creator()
    }
}
