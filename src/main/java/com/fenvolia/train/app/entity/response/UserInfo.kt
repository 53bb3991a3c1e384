/*
 * Makes a user profile record Parcelable so it can pass between Android components. writeToParcel
 * flattens the fields in declaration order. CREATOR rebuilds an instance through the Parcel
 * constructor, which must read the values back in exactly that order. Any reordering or added
 * field has to change both sides together.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val activeFlag: String,
    var avatar: String,
    val createTime: String,

    val lastLogin: String,
    val memberId: String,
    var realName: String,
    var sex: String,
    val status: String,
    val telephone: String,
    val updateTime: String,
    var olderFlag: Boolean,
    val loginType: String,
    val riskResult: Int,
) : Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them. Each !! throws if a string slot
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeFlag)
        parcel.writeString(avatar)
        parcel.writeString(createTime)
        parcel.writeString(lastLogin)
        parcel.writeString(memberId)
        parcel.writeString(realName)
        parcel.writeString(sex)
        parcel.writeString(status)
        parcel.writeString(telephone)
        parcel.writeString(updateTime)
        // The Boolean travels as an Int, so true becomes 1 and false becomes 0. The reader treats
        // any nonzero value as true.
        parcel.writeInt(if (olderFlag) 1 else 0)
        parcel.writeString(loginType)
        parcel.writeInt(riskResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field. newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
