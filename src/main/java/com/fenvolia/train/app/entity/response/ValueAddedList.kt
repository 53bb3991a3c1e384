/*
 * Holds a module's price data together with a nested ServiceRes list, and parcels it field by
 * field. The list is written as a count followed by each item. The Parcel constructor reads that
 * count and rebuilds that many items through ServiceRes.CREATOR.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class ValueAddedList(
    val moduleId: String?,
    val moduleName: String?,
    val price: BigDecimal?,
    var modulePriceShow: String?,
    val serviceResList: MutableList<ServiceRes> = mutableListOf(),

    ) :
    Parcelable {

    /**
     * Declared outside the constructor, so it is not parcelled and not part of equals, hashCode or
     * copy. After unparcelling it is null.
     */
    var modulePriceShowColor: Int? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        mutableListOf<ServiceRes>().apply {
            // A count of 0 gives an empty list, while a count of 2 reads two ServiceRes records in
            // order.
            val readInt = parcel.readInt()
            for (i in 0 until readInt) {
                this.add(ServiceRes.CREATOR.createFromParcel(parcel))
            }
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(moduleId)
        parcel.writeString(moduleName)
        parcel.writeSerializable(price)
        parcel.writeString(modulePriceShow)
        parcel.writeInt(serviceResList.size)
        for (j in serviceResList) {
            j.writeToParcel(parcel, 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValueAddedList> {
        override fun createFromParcel(parcel: Parcel): ValueAddedList {
            return ValueAddedList(parcel)
        }

        override fun newArray(size: Int): Array<ValueAddedList?> {
            return arrayOfNulls(size)
        }
    }

}
