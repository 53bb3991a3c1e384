/*
 * Carries address tags, a cache key with a validity flag, and hot cities, and makes them
 * Parcelable. writeToParcel writes each list as a size followed by its elements, then the key,
 * then the flag as 1 or 0. createFromParcel reads the same fields back in the same order, so the
 * two methods must change together.
 */
package com.fenvolia.train.app.entity.ticket

import android.os.Parcel
import android.os.Parcelable

import com.fenvolia.train.app.widget.citypicker.model.NewCity

data class StationResponse(
    val addressTags: List<AddressTag>,
    val cacheKey: String,
    val cacheKeyEffective: Boolean,
    val hotCities: List<NewCity>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StationResponse> {
        override fun createFromParcel(source: Parcel): StationResponse {
            val addressTagsSize = source.readInt()
            val addressTags = ArrayList<AddressTag>(addressTagsSize)
            for (i in 0 until addressTagsSize) {
                addressTags.add(AddressTag.CREATOR.createFromParcel(source))
            }
            // The non-null assertion throws here if a null key was written.
            val cacheKey = source.readString()!!
            val cacheKeyEffective = source.readInt() != 0
            val hotCitiesSize = source.readInt()
            val hotCities = ArrayList<NewCity>(hotCitiesSize)
            for (i in 0 until hotCitiesSize) {
                // Each city is read back with this class's loader and must not be null.
                hotCities += source.readParcelable<NewCity>(StationResponse::class.java.classLoader)!!
            }
            return StationResponse(addressTags, cacheKey, cacheKeyEffective, hotCities)
        }
        override fun newArray(size: Int): Array<StationResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addressTags.size)
        addressTags.forEach { it.writeToParcel(dest, 0) }
        dest.writeString(cacheKey)
        dest.writeInt(if (cacheKeyEffective) 1 else 0)
        dest.writeInt(hotCities.size)
        // Cities go through writeParcelable, which records their class, while the tags above are
        // written bare and rebuilt by AddressTag.CREATOR.
        hotCities.forEach { dest.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0
}
