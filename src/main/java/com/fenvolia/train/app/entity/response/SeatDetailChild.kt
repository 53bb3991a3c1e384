/*
 * Holds four text fields for an entry under SeatDetail, plus an optional list of ValueAddedList
 * items, and moves them through a Parcel. The layout is four strings, then a presence int. When
 * the list is present, a count follows, then each item as written by ValueAddedList's own
 * writeToParcel. Creator reads the items back through ValueAddedList.CREATOR.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode

class SeatDetailChild(
    var type: String? = null,
    var title: String? = null,
    var icon: String? = null,
    var desc: String? = null,
    var valueAddedList : List<ValueAddedList>? = null,
):BaseNode(), Parcelable {
    /**
     * There is no child list; nothing sits under this node.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(desc)
        // A null list writes only 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after reading.
        if(null != valueAddedList){
            parcel.writeInt(1)
            parcel.writeInt(valueAddedList!!.size)
            for( item in valueAddedList!!){
                item.writeToParcel(parcel,0)
            }
        }else{
            parcel.writeInt(0)
        }
    }


    class Creator : Parcelable.Creator<SeatDetailChild> {
        override fun createFromParcel(parcel: Parcel): SeatDetailChild {
            val type = parcel.readString()
            val title = parcel.readString()
            val icon = parcel.readString()
            val desc = parcel.readString()
            var valueAddName : ArrayList<ValueAddedList>? =null
           // For example, ints 1 and 2 followed by two item records give a two-element list; a
           // leading 0 leaves the list null.
           if(0 !=  parcel.readInt()){
                val size = parcel.readInt()
                val list = ArrayList<ValueAddedList>(size)
               for (index in size downTo 1) {
                   val item = ValueAddedList.CREATOR.createFromParcel(parcel)
                   list.add(item)
               }
               valueAddName = list
           }
            return SeatDetailChild(type, title, icon, desc, valueAddName)
        }

        override fun newArray(size: Int): Array<SeatDetailChild?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatDetailChild> = Creator()
    }
}
