/*
 * Holds thirteen nullable values, eleven strings and two BigDecimal amounts, and implements
 * Parcelable by hand so instances can travel in an Android Parcel. writeToParcel and the Parcel
 * constructor form a pair: the constructor reads each value back in exactly the order
 * writeToParcel writes it. CREATOR builds instances by calling that constructor.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CantUse(
    var actualDiscountAmount: String? = null,
    var amount: BigDecimal? = BigDecimal.ZERO,
    var couponId: String? = null,
    var endTime: String? = null,
    var id: String? = null,
    var instruction: String? = null,
    var marketingTitle: String? = null,
    var patternExplanation: String? = null,
    var additionalExplanation: String? = null,
    var pattern: String? = null,
    var startTime: String? = null,
    var maxDeduction: BigDecimal? = BigDecimal.ZERO,
    var useThreshold: String? = null
) : Parcelable {
    /**
     * Reads are positional, so the argument order must match the write order field for field.
     * Otherwise values land in the wrong properties, or a string read hits serialized bytes. A
     * null amount written to the parcel reads back as null, not as the ZERO default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actualDiscountAmount)
        // Parcel has no BigDecimal method, so the value goes through Java serialization and comes
        // back through readSerializable.
        parcel.writeSerializable(amount)
        parcel.writeString(couponId)
        parcel.writeString(endTime)
        parcel.writeString(id)
        parcel.writeString(instruction)
        parcel.writeString(marketingTitle)
        parcel.writeString(patternExplanation)
        parcel.writeString(additionalExplanation)
        parcel.writeString(pattern)
        parcel.writeString(startTime)
        parcel.writeSerializable(maxDeduction)
        parcel.writeString(useThreshold)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CantUse> {
        override fun createFromParcel(parcel: Parcel): CantUse {
            return CantUse(parcel)
        }

        override fun newArray(size: Int): Array<CantUse?> {
            return arrayOfNulls(size)
        }
    }
}
