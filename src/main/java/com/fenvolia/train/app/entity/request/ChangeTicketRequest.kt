/*
 * Holds a change-ticket request and passes it between Android components through hand-written
 * Parcelable code. writeToParcel emits fields in a fixed order, and Creator.createFromParcel reads
 * them back in exactly that order, so adding, removing or reordering a field means changing both
 * together. The ID list goes first as a count followed by its strings.
 */
package com.fenvolia.train.app.entity.request

import android.os.Parcel
import android.os.Parcelable
import com.fenvolia.train.app.entity.OrderChannelEnum

data class ChangeTicketRequest(
    var changeTicketIds: ArrayList<String>,
    var orderId: String,
    var shortTicketNo: String,
    var trainInfo: TrainInfo? = null,
    var orderSource: Int = OrderChannelEnum.ANDROID.value,
    var vendorOrderId: String = "",
    var ignoreMaintenanceTime: Boolean = false,//维护时间购票
    var ignoreNotRefund: Boolean = false,//不正当退票购票
    var userName12306: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(changeTicketIds.size)
        changeTicketIds.forEach {
            parcel.writeString(it)
        }
        parcel.writeString(orderId)
        parcel.writeString(shortTicketNo)
        // A 1 or 0 flag tells the reader whether TrainInfo data follows, so a null trainInfo
        // writes nothing further.
        if (trainInfo != null) {
            parcel.writeInt(1)
            trainInfo?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(orderSource)
        parcel.writeString(vendorOrderId)
        // Booleans travel as 1 or 0 ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (ignoreMaintenanceTime) 1 else 0)
        parcel.writeInt(if (ignoreNotRefund) 1 else 0)
        parcel.writeString(userName12306)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChangeTicketRequest> {

        override fun createFromParcel(parcel: Parcel): ChangeTicketRequest {
            var size = parcel.readInt()
            val list = ArrayList<String?>(size)
            // Reads exactly the written count, e.g. size 2 reads two strings, then stops at zero.
            while (size != 0) {
                list.add(parcel.readString())
                size--
            }
            // These were written from non-null fields, so a parcel made by writeToParcel gives
            // non-null values here.
            val orderId = parcel.readString()!!
            val shortTicketNo = parcel.readString()!!
            val trainInfo = if (parcel.readInt() != 0) TrainInfo.CREATOR.createFromParcel(parcel) else null
            val orderSource = parcel.readInt()
            val vendorOrderId = parcel.readString()!!
            val ignoreMaintenanceTime = parcel.readInt() != 0
            val ignoreNotRefund = parcel.readInt() != 0
            val userName12306 = parcel.readString()
            return ChangeTicketRequest(list as ArrayList<String>, orderId, shortTicketNo, trainInfo, orderSource,vendorOrderId,ignoreMaintenanceTime,ignoreNotRefund,userName12306)
        }

        override fun newArray(size: Int): Array<ChangeTicketRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeTicketRequest> = Creator()
    }
}
