/*
 * Carries coupon check data through a Parcel: brand, category, SPU and member coupon ids, plus an
 * original price.
 */
package com.fenvolia.train.app.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class WebCouPonCheck(
    val brandId: String? = null,
    val categoryId: String? = null,
    var originalPrice: BigDecimal? = null,
    val spuId: String? = null,
    val memberCouponId: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WebCouPonCheck> {
        override fun createFromParcel(parcel: Parcel): WebCouPonCheck {
            // Fields are read in exactly the order writeToParcel writes them, so reordering either
            // side shifts every later value.
            return WebCouPonCheck(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WebCouPonCheck?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandId)
        parcel.writeString(categoryId)
        // BigDecimal has no dedicated Parcel method, so it travels as a Serializable. A null price
        // is written too and comes back as null through the nullable cast.
        parcel.writeSerializable(originalPrice)
        parcel.writeString(spuId)
        parcel.writeString(memberCouponId)
    }


}
