/*
 * Holds one add-on service returned by the server and lets it be passed between Android components
 * as a Parcelable. writeToParcel writes a count, each ContentRes, then the scalar fields in
 * constructor order, and CREATOR reads them back in exactly that order. Adding or reordering a
 * field therefore needs matching changes in both methods. The boolean travels as an int and the
 * price as a serialized BigDecimal.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

//附加服务
data class ServiceRes(
    val contentResList: MutableList<ContentRes> = mutableListOf(),
    var defaultSelect: Boolean = false,
    var price: BigDecimal = BigDecimal.ZERO,
    val infAddress: String?,
    val priceCalculateType: Int = 0,
    val serviceId: String?,
    val serviceName: String?,
    val priceShow: String?,
    val modulePriceShow: String?,
    val infTitle: String?,
    val sort: String?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceRes> {
        override fun createFromParcel(parcel: Parcel): ServiceRes {
            // count-prefixed list, as written by writeToParcel
            var count = parcel.readInt()
            val contentResList: MutableList<ContentRes> = ArrayList<ContentRes>(count)
            // Reads exactly count ContentRes entries before any scalar field; for example, a count
            // of 2 consumes two entries, then reads defaultSelect.
            while (count != 0) {
                contentResList.add(ContentRes.CREATOR.createFromParcel(parcel))
                count--
            }
            // Arguments are positional and must follow the write sequence in writeToParcel.
            return ServiceRes(
                contentResList,
                parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceRes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contentResList.size)
        contentResList.forEach {
            // Each entry is written inline with no type tag, so the reader must already know it is
            // a ContentRes.
            it.writeToParcel(parcel, 0)
        }
        // Written as 1 or 0 and decoded with != 0 in createFromParcel.
        parcel.writeInt(if (defaultSelect) 1 else 0)
        // The cast to BigDecimal on read depends on this value being a BigDecimal.
        parcel.writeSerializable(price)
        parcel.writeString(infAddress)
        parcel.writeInt(priceCalculateType)
        parcel.writeString(serviceId)
        parcel.writeString(serviceName)
        parcel.writeString(priceShow)
        parcel.writeString(modulePriceShow)
        parcel.writeString(infTitle)
        parcel.writeString(sort)
    }
}
