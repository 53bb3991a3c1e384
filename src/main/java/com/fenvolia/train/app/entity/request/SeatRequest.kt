/*
 * SeatRequest is a Parcelable request. writeToParcel writes its fields, and
 * Creator.createFromParcel reads them back in exactly the same order, so a new field must go in
 * the same position on both sides. Lists are written as a count followed by their elements, and
 * booleans are written as 1 or 0.
 */
package com.fenvolia.train.app.entity.request

import android.os.Parcel
import android.os.Parcelable

class SeatRequest(
    var contact: String = "",
    var orderSource: Int = 1,
    var orderType: Int = 1,
    var phone: String = "",
    var ticketInfos: List<TicketInfo> = emptyList(),
    var trainInfos: List<TrainInfo> = emptyList(),
    var kindId: String? = null,
    var enjoyId: String? = null,
    var reserveChannelType: String? = null,
    var useOwnAccount: Boolean = false,
    // 增值服务
    var buyValueAddedServices: ArrayList<String>? = null,
    // 是否忽略维护时间点
    var ignoreMaintenanceTime: Boolean = false
) : Parcelable {

    /**
     * The write order here must match the constructor argument order used in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contact)
        parcel.writeInt(orderSource)
        parcel.writeInt(orderType)
        parcel.writeString(phone)
        // The count comes first so the reader knows how many nested entries to read. Each nested
        // entry is written with flags 0.
        parcel.writeInt(ticketInfos.size)
        ticketInfos.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(trainInfos.size)
        trainInfos.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(kindId)
        parcel.writeString(enjoyId)
        parcel.writeString(reserveChannelType)
        parcel.writeInt(if (useOwnAccount) 1 else 0)
        // A local copy lets the null check smart-cast, which the mutable property does not allow.
        val list = buyValueAddedServices
        if (list != null) {
            // A flag of 1, then the size, then the strings. For example, ["a","b"] is written as
            // 1, 2, "a", "b", while null is written as 0 alone, so the reader can tell null from
            // empty.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { parcel.writeString(it) }
        } else {
            parcel.writeInt(0)
        }
        // This is the last field written, so it must also be read last.
        parcel.writeInt(if (ignoreMaintenanceTime) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SeatRequest> {
        /**
         * The suppression covers the unchecked cast of the value-added service list below.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SeatRequest {
            return SeatRequest(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                ArrayList<TicketInfo>().apply {
                    // This reads the count and then decodes that many TicketInfo entries through
                    // TicketInfo's own CREATOR.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(TicketInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<TrainInfo>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(TrainInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list is built as ArrayList<String?> with the read size as its capacity,
                    // then cast to ArrayList<String>.
                    ArrayList<String?>(size).apply {
                        repeat(size) {
                            add(parcel.readString())
                        }
                    } as ArrayList<String>
                } else {
                    null
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SeatRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatRequest> = Creator()
    }
}
