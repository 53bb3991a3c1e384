/*
 * Carries an order's payment details between Android components as a Parcelable. Its fields are
 * flattened in a fixed order, and the nested ticket request goes through its own parceling code.
 */
package com.fenvolia.train.app.entity

import android.os.Parcel
import android.os.Parcelable
import com.fenvolia.train.app.entity.request.TicketPayRequest
import java.math.BigDecimal

data class PayBean(
    var orderType: Long,
    var orderId: String,
    var payCountdown: Long = 0,
    var payAccount: BigDecimal = BigDecimal.ZERO,
    var ticketPayRequest: TicketPayRequest,
    var luggageType: Int = -1,
    var lostId: Long = -1,
    var couponAmount: BigDecimal = BigDecimal.ZERO,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel exactly, or every later value
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderType)
        parcel.writeString(orderId)
        parcel.writeLong(payCountdown)
        parcel.writeSerializable(payAccount)
        // Written inline with no type header, so it must be read back through
        // TicketPayRequest.CREATOR rather than readParcelable.
        ticketPayRequest.writeToParcel(parcel, 0)
        parcel.writeInt(luggageType)
        parcel.writeLong(lostId)
        parcel.writeSerializable(couponAmount)
    }

    companion object CREATOR : Parcelable.Creator<PayBean> {
        /**
         * The assertion on orderId throws if a null string was parcelled, and the BigDecimal
         * amounts round-trip through Java serialization.
         */
        override fun createFromParcel(parcel: Parcel): PayBean {
            return PayBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                TicketPayRequest.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<PayBean?> {
            return arrayOfNulls(size)
        }
    }
}
