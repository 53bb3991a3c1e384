/*
 * Makes four nullable coupon query fields Parcelable by hand, writing and reading them in one
 * fixed order.
 */
package com.fenvolia.train.app.entity.request

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class QueryCouponRequest(
    var brandId: String? = null,
    var categoryId: String? = null,
    var originalPrice: BigDecimal? = null,
    var spuId: String? = null
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, or the fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandId)
        parcel.writeString(categoryId)
        // BigDecimal has no dedicated Parcel method, so it goes through Java serialization.
        parcel.writeSerializable(originalPrice)
        parcel.writeString(spuId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<QueryCouponRequest> {
        override fun createFromParcel(parcel: Parcel): QueryCouponRequest {
            return QueryCouponRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QueryCouponRequest?> {
            return arrayOfNulls(size)
        }
    }
}
