/*
 * Holds two coupon lists, canUse and cantUse, and parcels them by hand. writeToParcel writes each
 * list as a presence flag, its size and then each element's own parcel output. Creator reads them
 * back in the same order, so each element type's writeToParcel and creator must agree on layout.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class QueryCouponResponse(
    var canUse: MutableList<CanUse>? = null,
    var cantUse: MutableList<CantUse>? = null
): Parcelable {

    override fun describeContents() = 0

    // Each list is written as a presence flag (1/0), its size and then its items
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val canUseList = canUse
        if (canUseList != null) {
            writeInt(1)
            writeInt(canUseList.size)
            for (use in canUseList) {
                // Elements are written inline with flags 0, so the reader rebuilds them straight
                // from the same Parcel position.
                use.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        val cantUseList = cantUse
        if (cantUseList != null) {
            writeInt(1)
            writeInt(cantUseList.size)
            for (use in cantUseList) {
                use.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<QueryCouponResponse> {
        override fun createFromParcel(source: Parcel): QueryCouponResponse {
            val canUseList: ArrayList<CanUse>?
            if (source.readInt() != 0) {
                var size = source.readInt()
                canUseList = ArrayList(size)
                while (size != 0) {
                    // CanUse is rebuilt through the creator returned by parcelableCreator, while
                    // CantUse below uses its CREATOR field. Both must consume exactly what the
                    // element wrote.
                    canUseList.add(parcelableCreator<CanUse>().createFromParcel(source))
                    size--
                }
            } else {
                canUseList = null
            }
            // Starts as null, so a 0 flag leaves the list null without an else branch.
            var cantUseList: ArrayList<CantUse>? = null
            if (source.readInt() != 0) {
                var size = source.readInt()
                cantUseList = ArrayList(size)
                while (size != 0) {
                    cantUseList.add(CantUse.CREATOR.createFromParcel(source))
                    size--
                }
            }
            return QueryCouponResponse(canUseList, cantUseList)
        }

        override fun newArray(size: Int): Array<QueryCouponResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryCouponResponse> = Creator()
    }
}
