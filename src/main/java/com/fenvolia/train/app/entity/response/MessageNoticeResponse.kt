/*
 * Carries one notice message as an Android Parcelable value. writeToParcel writes the fields, and
 * Creator.createFromParcel reads them back in the same order and with the same types. The
 * companion CREATOR exposes that Creator as the static field the platform looks up.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class MessageNoticeResponse(val msgId: Long,
        val type: Long,
        val bizType: Int,
        val msgTitle: String,
        val msgText: String,
        val postDate: String,
        val readFlag: Int):Parcelable{

    override fun describeContents() = 0

    /**
     * The order here is two longs, one int, three strings and one int, and createFromParcel must
     * read exactly that sequence; reordering or retyping any write shifts every later field on
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(msgId)
        writeLong(type)
        writeInt(bizType)
        writeString(msgTitle)
        writeString(msgText)
        writeString(postDate)
        writeInt(readFlag)
    }

    class Creator : Parcelable.Creator<MessageNoticeResponse> {
        /**
         * Each !! throws if the parcel holds a null string; writeToParcel writes only non-null
         * String properties, so a matching parcel does not hit it.
         */
        override fun createFromParcel(source: Parcel): MessageNoticeResponse = MessageNoticeResponse(
                source.readLong(),
                source.readLong(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt()
        )
        override fun newArray(size: Int): Array<MessageNoticeResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageNoticeResponse> = Creator()
    }

}
