/*
 * Holds an order detail response and makes it Parcelable by hand. writeToParcel flattens every
 * property into a Parcel in a fixed order, and the nested Creator rebuilds the object by reading
 * the same values in the same order. The two nested lists are written as a count followed by each
 * element's own parcel form. Goods elements are read back through parcelize's creator, and fee
 * elements through OrderFee.CREATOR. Reordering, adding or removing a property in one method but
 * not the other shifts every later read.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

/**
 * 订单详情应答
 */
@Keep
data class OrderDetailResponse(
        val amount: Double,
        val cancelReason: String,
        val cancelTime: String,
        val completionTime: String,
        val consigneeArea: String,
        val consigneeDetailedAddress: String,
        val consigneeName: String,
        val consigneePhone: String,
        val count: Int,
        val createTime: String,
        val deliveryTime: String,
        val goodsList: List<Goods>,
        val orderFeeList: List<OrderFee>? = null,
        val orderId: String,
        val payAmount:Double,
        val payChannel: Int,
        val payDeadline: String,
        val payDeadlineMillis: Long,
        val preferentialAmount:Double,
        val payTime: String,
        val whetherCanRequestInvoice: Boolean,
        val label: Int = -1,
        val status: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values carry no names, so the write order must mirror the argument order in
     * createFromParcel exactly; every String property is non-null, which is what lets the reader
     * apply !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(cancelReason)
        parcel.writeString(cancelTime)
        parcel.writeString(completionTime)
        parcel.writeString(consigneeArea)
        parcel.writeString(consigneeDetailedAddress)
        parcel.writeString(consigneeName)
        parcel.writeString(consigneePhone)
        parcel.writeInt(count)
        parcel.writeString(createTime)
        parcel.writeString(deliveryTime)
        // The size prefix tells the reader how many goods records follow; each element appends its
        // own fields straight into this same parcel.
        parcel.writeInt(goodsList.size)
        goodsList.forEach {
            it.writeToParcel(parcel, 0)
        }
        // The presence flag keeps null distinct from an empty list: null writes only 0, an empty
        // list writes 1 then 0, and a list of two fees writes 1, 2 and then both fee records.
        if (orderFeeList != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderFeeList.size)
            orderFeeList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orderId)
        parcel.writeDouble(payAmount)
        parcel.writeInt(payChannel)
        parcel.writeString(payDeadline)
        parcel.writeLong(payDeadlineMillis)
        parcel.writeDouble(preferentialAmount)
        parcel.writeString(payTime)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (whetherCanRequestInvoice) 1 else 0)
        // label is written even when it still holds its default of -1, so the reader always finds
        // a value in this slot.
        parcel.writeInt(label)
        parcel.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailResponse> = Creator()
    }

    class Creator : Parcelable.Creator<OrderDetailResponse> {
        /**
         * Positional arguments consume the parcel in the writer's order; readString()!! throws if
         * a string slot comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = OrderDetailResponse(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<Goods>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcelableCreator<Goods>().createFromParcel(parcel))
                    }
                },
                run {
                    // A 0 flag means the writer had a null list; any other value means a count and
                    // that many fee records follow.
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ArrayList<OrderFee>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(OrderFee.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
        )

        /**
         * Returns an array of nulls sized for bulk unparceling.
         */
        override fun newArray(size: Int): Array<OrderDetailResponse?> = arrayOfNulls(size)
    }
}
