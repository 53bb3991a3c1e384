/*
 * Carries four optional values for a scramble task and moves them through an Android Parcel and
 * back. writeToParcel and Creator.createFromParcel must use the same field order:
 * accelerateAmount, then a presence int plus a long for scrambleId, then ticketAmount and
 * totalAmount. The BigDecimal values go through Java serialization, so null amounts are written
 * and read like any other value.
 */
package com.fenvolia.train.app.entity.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

@SuppressLint("ParcelCreator")
data class ScrambleTaskResponse(
    var accelerateAmount: BigDecimal? = null,

    var scrambleId: Long? = null,

    var ticketAmount: BigDecimal? = null,

    var totalAmount: BigDecimal? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(accelerateAmount)
        // Presence flag precedes the nullable id
        if (null != scrambleId) {
            // For example, id 42 writes the int 1 and then the long 42, while null writes only 0,
            // so the reader must check the flag before it reads a long.
            parcel.writeInt(1)
            parcel.writeLong(scrambleId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(ticketAmount)
        parcel.writeSerializable(totalAmount)
    }

    class Creator : Parcelable.Creator<ScrambleTaskResponse> {
        override fun createFromParcel(parcel: Parcel): ScrambleTaskResponse {
            // Arguments are read in exactly the order they were written; the long is read only
            // when the flag is non-zero, which keeps the later BigDecimal reads aligned.
            return ScrambleTaskResponse(
                parcel.readSerializable() as BigDecimal?,
                if (0 != parcel.readInt()) parcel.readLong() else null,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<ScrambleTaskResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScrambleTaskResponse> = Creator()
    }

}
