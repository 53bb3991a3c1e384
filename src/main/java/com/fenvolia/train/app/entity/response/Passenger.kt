/*
 * Holds one passenger's seat, document, payment, status and risk-check fields, and implements
 * Parcelable by hand so it can be passed in an Android Parcel. writeToParcel writes every property
 * in constructor order, and Creator.createFromParcel reads them back in the same order, passing
 * them by position to the constructor. The writes, the reads and the constructor parameters must
 * therefore stay aligned. The two BigDecimal amounts travel through Java serialization, because
 * Parcel has no BigDecimal writer.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/*
 * @Description:乘客
 */
data class Passenger(
        var carriageNo: String? = null, //车厢号
        var documentNumber: String? = null, //证件号
        var documentType: Int = 0, //证件类型
        var name: String? = null, //乘客名
        var payAmount: BigDecimal? = null, //支付金额
        var refundApplyId: String? = null, //退款id
        var seatNumber: String? = null, //座位号
        var seatType: Int = 0, //座位类型
        var status: Int = 0, //状态(待支付,待取票,已退票,已使用,已失效 )
        var orderDetailId: String? = null,//子订单id
        var phoneVerifiedStatus: Int = 0,//手机号验证状态
        var passportValidity: String? = null,//证件有效期
        var checkCode: Int = 0,//风控标志:1为风控拦截
        var ticketType: Int = 0,//车票类型(当前状态为已取票有值)
        var statusContent: String?,
        var checkDes: String? = null,//风控信息：风控拦截有值
        var checkType: String? = null,
        var mobile: String? = null,
        var birthday: String? = null,
        var phone: String? = null,
        var sex: String? = null,//0男1女
        var channelChangesApplyId: String? = null,
        var ticketPrice: BigDecimal? = null)//票价
    : Parcelable {
    /**
     * Strings and ints use typed writers. A new property needs a write here and a read at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(carriageNo)
        writeString(documentNumber)
        writeInt(documentType)
        writeString(name)
        // A null amount is allowed; readSerializable then returns null, which the BigDecimal? cast
        // accepts.
        writeSerializable(payAmount)
        writeString(refundApplyId)
        writeString(seatNumber)
        writeInt(seatType)
        writeInt(status)
        writeString(orderDetailId)
        writeInt(phoneVerifiedStatus)
        writeString(passportValidity)
        writeInt(checkCode)
        writeInt(ticketType)
        writeString(statusContent)
        writeString(checkDes)
        writeString(checkType)
        writeString(mobile)
        writeString(birthday)
        writeString(phone)
        writeString(sex)
        writeString(channelChangesApplyId)
        writeSerializable(ticketPrice)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Passenger> {
        /**
         * Each read feeds the constructor parameter at the same position, so the third read,
         * readInt, becomes documentType. Reading out of order shifts values or makes a BigDecimal
         * cast fail.
         */
        override fun createFromParcel(parcel: Parcel) = Passenger(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?
        )

        /**
         * For example, size 3 gives [null, null, null] for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Passenger>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passenger> = Creator()
    }
}
