/*
 * Makes a tagged list of NewCity entries parcelable: writeToParcel writes the list size, each
 * city, then the tag, and Creator reads them back in that same order, so any field change must
 * touch both sides.
 */
package com.fenvolia.train.app.entity.ticket

import android.os.Parcel
import android.os.Parcelable
import com.fenvolia.train.app.widget.citypicker.model.NewCity

data class AddressTag(
        val data: List<NewCity>,
        val tag: String
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (city in data) {
            parcel.writeParcelable(city, flags)
        }
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddressTag> {
        override fun createFromParcel(parcel: Parcel): AddressTag {
            val size = parcel.readInt()
            val data = ArrayList<NewCity>(size)
            for (index in 0 until size) {
                // The class loader of AddressTag is used to rebuild each NewCity; a null entry
                // throws through the non-null assertion.
                data.add(parcel.readParcelable(AddressTag::class.java.classLoader)!!)
            }
            return AddressTag(data, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddressTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressTag> = Creator()
    }
}
