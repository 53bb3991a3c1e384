/*
 * Holds one goods order line and moves it between Android components by flattening it into a
 * Parcel and rebuilding it through CREATOR.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class GoodsOderInfo(
    val skuId: Long,
    val skuImageUrl: String,
    val skuAttr: String,
    val spuName: String,
    val payAmount: Double,
    val returnCode: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<GoodsOderInfo> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; the three !! calls
         * expect non-null strings, and only the last string may come back null.
         */
        override fun createFromParcel(source: Parcel): GoodsOderInfo = GoodsOderInfo(
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readDouble(),
            source.readString()
        )

        override fun newArray(size: Int): Array<GoodsOderInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsOderInfo> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(skuId)
        writeString(skuImageUrl)
        writeString(skuAttr)
        writeString(spuName)
        writeDouble(payAmount)
        writeString(returnCode)
    }
}
