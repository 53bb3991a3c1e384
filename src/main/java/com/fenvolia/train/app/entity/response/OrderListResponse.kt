/*
 * Holds one order entry and copies it into an Android Parcel and back by hand. writeToParcel
 * writes every field in a fixed order, with the goods list written as a count followed by each
 * item. Creator.createFromParcel reads the values back in that same order, so adding, removing or
 * reordering a field means changing both methods together. The label field defaults to -1 when it
 * is not given.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OrderListResponse(
    val amount: Double,
    val goodsList: List<Goods>,
    val merchantId: Long,
    val merchantName: String,
    val orderId: Long,
    val otherAmount: Double,
    val payAmount: Double,
    val payDeadline: String,
    val payDeadlineMillis: Long,
    val preferentialAmount: Double,
    val label: Int = -1,
    val status: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListResponse> = Creator()
    }

    class Creator : Parcelable.Creator<OrderListResponse> {
        override fun createFromParcel(parcel: Parcel): OrderListResponse {
            return OrderListResponse(
                parcel.readDouble(),
                mutableListOf<Goods>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Goods>().createFromParcel(parcel)) } },
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<OrderListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(amount)
            // The size must come before the items so the reader knows how many Goods to read.
            writeInt(goodsList.size)
            goodsList.forEach { it.writeToParcel(this, 0) }
            writeLong(merchantId)
            writeString(merchantName)
            writeLong(orderId)
            writeDouble(otherAmount)
            writeDouble(payAmount)
            writeString(payDeadline)
            writeLong(payDeadlineMillis)
            writeDouble(preferentialAmount)
            writeInt(label)
            writeInt(status)
        }
    }
}
