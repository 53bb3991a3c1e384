/*
 * Holds one refund record so it can be passed between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Strings are written directly, while the nullable Int and the nested TicketRes each get a
 * presence flag first.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TicketRefundListResponse(
    var auditTime: String? = null,
    var completeTime: String? = null,
    var confirmTime: String? = null,
    var orderId: String? = null,
    var refundAmount: BigDecimal? = null,
    var refundApplyId: String? = null,
    var refundCause: String? = null,
    var refundState: Int? = null,
    var submitTime: String? = null,
    var ticketRes: TicketRes? = null,
    var refundType: String? = null,
    var refundStateInfo: String? = null,
    var refundHint: String? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(auditTime)
    parcel.writeString(completeTime)
    parcel.writeString(confirmTime)
    parcel.writeString(orderId)
    // BigDecimal has no dedicated Parcel method, so it travels as a Serializable and is cast back
    // on read.
    parcel.writeSerializable(refundAmount)
    parcel.writeString(refundApplyId)
    parcel.writeString(refundCause)
    // writeInt cannot carry null, so a flag comes first: refundState = 3 writes 1 then 3, while
    // null writes only 0.
    if (refundState != null) {
      parcel.writeInt(1)
      parcel.writeInt(refundState!!)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(submitTime)
    if (ticketRes != null) {
      parcel.writeInt(1)
      // The nested object is written inline after its flag, so the reader must check the flag and
      // call TicketRes.CREATOR at this same position.
      ticketRes!!.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(refundType)
    parcel.writeString(refundStateInfo)
    parcel.writeString(refundHint)
  }

  companion object CREATOR : Parcelable.Creator<TicketRefundListResponse> {
    override fun createFromParcel(parcel: Parcel): TicketRefundListResponse {
      // Arguments are positional and must follow the write order; swapping any read shifts every
      // later field.
      return TicketRefundListResponse(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readSerializable() as BigDecimal?,
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() != 0) parcel.readInt() else null,
          parcel.readString(),
          if (parcel.readInt() != 0) TicketRes.CREATOR.createFromParcel(parcel) else null,
          parcel.readString(),
          parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<TicketRefundListResponse?> {
      return arrayOfNulls(size)
    }
  }
}
