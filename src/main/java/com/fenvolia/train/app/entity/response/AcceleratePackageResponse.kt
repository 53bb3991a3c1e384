/*
 * Carries one accelerate-package offer (payable and original amounts, texts, and two lists of ad
 * lines) and passes it between Android components as a Parcelable. writeToParcel writes every
 * field in one fixed order, and CREATOR.createFromParcel reads them back in that same order to
 * rebuild the object. Each list is encoded as a presence flag, then a size, then its strings, so
 * null and empty lists stay distinct.
 */
package com.fenvolia.train.app.entity.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

@SuppressLint("ParcelCreator")
data class AcceleratePackageResponse(
    // 应付金额
    var currentAmount: BigDecimal? = null,

    // 描述
    var description: String? = null,

    // 原价
    var originalAmount: BigDecimal? = null,

    // 加速包id
    var packageId: String? = null,

    // 加速包名称
    var packageName: String? = null,

    var required: String? = null,

    // 标题
    var title: String? = null,

    var unitDesc: String? = null,

    //        付款提示
    var popUpAdsContentArr: ArrayList<String>? = null,

    //        底部说明
    var orderPageAdsContentArr: ArrayList<String>? = null,

    //        头部显示
    var adsTitle: String? = null


): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceleratePackageResponse> = object : Parcelable.Creator<AcceleratePackageResponse> {
            // Each read must line up with the matching write in writeToParcel. Adding, removing or
            // reordering a field on one side only shifts every later read and corrupts the object.
            override fun createFromParcel(parcel: Parcel): AcceleratePackageResponse {
                // A null element inside either list comes back as an empty string: ["a", null] is
                // written as 1, 2, "a", null and read back as ["a", ""].
                return AcceleratePackageResponse(
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() != 0) ArrayList<String>().apply { repeat(parcel.readInt()){add(parcel.readString() ?: "")} } else null,
                    if(parcel.readInt() != 0) ArrayList<String>().apply { repeat(parcel.readInt()){add(parcel.readString() ?: "")} } else null,
                    parcel.readString()
                )
            }

            // Gives an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<AcceleratePackageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The BigDecimal amounts go through writeSerializable, which is why the creator casts
        // readSerializable to BigDecimal?; a null amount round-trips as null.
        parcel.writeSerializable(this.currentAmount)
        parcel.writeString(this.description)
        parcel.writeSerializable(this.originalAmount)
        parcel.writeString(this.packageId)
        parcel.writeString(this.packageName)
        parcel.writeString(this.required)
        parcel.writeString(this.title)
        parcel.writeString(this.unitDesc)
        // Writes 1, the size and each string when the list exists, or a single 0 when it is null.
        // An empty list writes 1, 0 and is read back as an empty list, not null.
        if (this.popUpAdsContentArr != null) {
            parcel.writeInt(1)
            val size = this.popUpAdsContentArr!!.size
            parcel.writeInt(size)
            for (element in popUpAdsContentArr!!) {
                parcel.writeString(element)
            }
        } else {
            parcel.writeInt(0)
        }
        // Same flag, size and elements layout as popUpAdsContentArr, placed after it to match the
        // creator's argument order.
        if (this.orderPageAdsContentArr != null) {
            parcel.writeInt(1)
            val size = this.orderPageAdsContentArr!!.size
            parcel.writeInt(size)
            for (element in orderPageAdsContentArr!!) {
                parcel.writeString(element)
            }
        } else {
            parcel.writeInt(0)
        }
        // Written last because the creator reads it as the final constructor argument.
        parcel.writeString(this.adsTitle)
    }


}
