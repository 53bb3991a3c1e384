/*
 * Holds one passenger record and lets Android pass it between components as a Parcelable. The
 * record covers account ids, identity and verification states, contact and document fields, and
 * two UI flags. writeToParcel writes the fields in constructor order. Creator.createFromParcel
 * reads them back in that same order straight into the primary constructor, so adding, removing or
 * reordering a field means changing both together. The derived rId is not written, since its
 * getter rebuilds it on the reading side.
 */
package com.fenvolia.train.app.entity.ticket

import android.os.Parcel
import android.os.Parcelable

import com.fenvolia.train.app.entity.IdentityStateEnum

data class TrainPassengerResponse(
    var memberId: String? = null,//账号id
    var railwayId: String? = null,//12306账号

    var isSelf: Int? = null, //是否是主账号
    var identityInfo: String? = null,//身份核验标识
    var passengerCheckInfo: String? = null,// 是是否可以使用乘车人
    var loginType: Boolean = false,// 是登陆类型
    var passengerBirthday: String? = null,// 是生日
    var passengerCheckMobileState: Int = 0,//	是乘客手机核验状态
    var passengerCountry: String? = null,// 是国籍
    var passengerEmail: String? = null,// 是邮箱地址
    var passengerId: String? = null,// 是证件号
    var passengerName: String? = null,// 是姓名
    var passengerPassportNum: String? = null,// 是护照号码
    var passengerPassportType: Int = 1,// 是证件类型
    var passengerPassportValidity: String? = null,// 	是护照有效期
    var passengerPhone: String? = null,// 是手机
    var passengerSex: Int = 0,// 是性别
    var passengerType: Int = 1,// 是乘车人类型
    var passengerCheckIdentityState: Int = IdentityStateEnum.CHECK_WAIT.value,//	是是否已核验状态
    var isSelected: Boolean = false,// 是否选中，主要用于选中状态
    var isLocal: Boolean = false,// 是否本地新增的常用联系人
) : Parcelable {

    // The setter stores a value, but the getter always derives it from name and passport number
    var rId: String = ""
        get() = "$passengerName-$passengerPassportNum"


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(railwayId)
        // The nullable isSelf is copied to a local so it can be smart-cast, then written as a
        // presence flag followed by the value: isSelf = 1 writes 1,1 and null writes only 0, which
        // the reader checks before reading a second int.
        val self = isSelf
        if (self != null) {
            parcel.writeInt(1)
            parcel.writeInt(self)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(identityInfo)
        parcel.writeString(passengerCheckInfo)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        parcel.writeInt(if(loginType){1}else{0})
        parcel.writeString(passengerBirthday)
        parcel.writeInt(passengerCheckMobileState)
        parcel.writeString(passengerCountry)
        parcel.writeString(passengerEmail)
        parcel.writeString(passengerId)
        parcel.writeString(passengerName)
        parcel.writeString(passengerPassportNum)
        parcel.writeInt(passengerPassportType)
        parcel.writeString(passengerPassportValidity)
        parcel.writeString(passengerPhone)
        parcel.writeInt(passengerSex)
        parcel.writeInt(passengerType)
        parcel.writeInt(passengerCheckIdentityState)
        parcel.writeInt(if(isSelected){1}else{0})
        parcel.writeInt(if(isLocal){1}else{0})
    }

    /**
     * Returns 0 because the fields are only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrainPassengerResponse> {
        override fun createFromParcel(parcel: Parcel): TrainPassengerResponse {
            // Each argument consumes the next parcel value, and Kotlin evaluates arguments left to
            // right, so argument order is what matches the write order.
            return TrainPassengerResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<TrainPassengerResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainPassengerResponse> = Creator()
    }

}
