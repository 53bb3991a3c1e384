/*
 * Carries one ticket's stations, times, train number, order and refund identifiers, and a nullable
 * list of ItemRe entries between Android components through a Parcel. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order. Any
 * field that is added or moved must change both methods together, or every later read shifts.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TicketRes(
    var fromStation: String? = null,
    var fromTime: String? = null,
    var isChangeTicket: String? = null,
    var itemRes: ArrayList<ItemRe>? = null,
    var orderDetailId: String? = null,
    var refundApplyId: String? = null,
    var ticketInfoId: String? = null,
    var toStation: String? = null,
    var toTime: String? = null,
    var trainNo: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromStation)
        parcel.writeString(fromTime)
        parcel.writeString(isChangeTicket)
        // presence flag, then size, then each item
        val itemRes = itemRes
        if (itemRes != null) {
            parcel.writeInt(1)
            parcel.writeInt(itemRes.size)
            for (item in itemRes) {
                // Each item is written with flags 0, whatever flags the caller passed.
                item.writeToParcel(parcel, 0)
            }
        } else {
            // Zero marks a null list. An empty list writes 1 and then 0, so it reads back as
            // empty, not null.
            parcel.writeInt(0)
        }
        parcel.writeString(orderDetailId)
        parcel.writeString(refundApplyId)
        parcel.writeString(ticketInfoId)
        parcel.writeString(toStation)
        parcel.writeString(toTime)
        parcel.writeString(trainNo)
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TicketRes> {
        override fun createFromParcel(parcel: Parcel): TicketRes {
            val fromStation = parcel.readString()
            val fromTime = parcel.readString()
            val isChangeTicket = parcel.readString()
            val itemRes: ArrayList<ItemRe>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                itemRes = ArrayList(count)
                // Counts down to zero, so a count of 3 reads exactly three items.
                while (count != 0) {
                    // Each item consumes its own bytes, so the reads after the loop resume right
                    // after the last item.
                    itemRes.add(parcelableCreator<ItemRe>().createFromParcel(parcel))
                    count--
                }
            } else {
                itemRes = null
            }
            val orderDetailId = parcel.readString()
            val refundApplyId = parcel.readString()
            val ticketInfoId = parcel.readString()
            val toStation = parcel.readString()
            val toTime = parcel.readString()
            val trainNo = parcel.readString()
            return TicketRes(
                fromStation,
                fromTime,
                isChangeTicket,
                itemRes,
                orderDetailId,
                refundApplyId,
                ticketInfoId,
                toStation,
                toTime,
                trainNo
            )
        }

        override fun newArray(size: Int): Array<TicketRes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Android framework looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TicketRes> = Creator()
    }
}
