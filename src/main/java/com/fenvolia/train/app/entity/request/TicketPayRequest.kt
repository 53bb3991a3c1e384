/*
 * Carries the payment choices for a ticket order, such as channel, source, coupon and change
 * application, through a Parcel. writeToParcel and createFromParcel use one fixed positional
 * order: two ints, the coupon amount as a Serializable, then three strings.
 */
package com.fenvolia.train.app.entity.request

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class TicketPayRequest(
  var payChannel: Int = -1, //支付渠道
  var transactionSource: Int = 1, //交易来源
  var couponAmount: BigDecimal? = null, // 优惠券金额
  var couponId: String? = null, // 优惠券ID
  var memberCouponId: String? = null, //卡券ID
  var channelChangesApplyId: String? = null, // 票状态改签申请
  ) : Parcelable {
  /**
   * Reads are positional, so any change to this order must also be made in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeInt(payChannel)
    writeInt(transactionSource)
    // BigDecimal is Serializable, so it is stored whole, null included. The reader casts it back
    // to BigDecimal?.
    writeSerializable(couponAmount)
    writeString(couponId)
    writeString(memberCouponId)
    writeString(channelChangesApplyId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TicketPayRequest> {
      override fun createFromParcel(parcel: Parcel): TicketPayRequest = with(parcel) {
        val payChannel = readInt()
        val transactionSource = readInt()
        val couponAmount = readSerializable() as BigDecimal?
        val couponId = readString()
        val memberCouponId = readString()
        val channelChangesApplyId = readString()
        // These arguments are positional, so they must follow the declaration order of the
        // constructor parameters.
        TicketPayRequest(
          payChannel, transactionSource, couponAmount, couponId, memberCouponId,
          channelChangesApplyId
        )
      }

      override fun newArray(size: Int): Array<TicketPayRequest?> {
        return arrayOfNulls(size)
      }
    }
  }
}
