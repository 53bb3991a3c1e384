/*
 * Holds optional display settings for one module, namely texts, icon addresses and a position
 * index, and makes them Parcelable. writeToParcel and Creator.createFromParcel must use the same
 * sequence. Parcel has no nullable int, so locIndex needs a marker int, while nullable strings are
 * written directly.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class ModuleConfigInfo(
        val desc: String? = null,
        val icon: String? = null,
        val locIndex: Int? = null,
        val subIcon: String? = null, // 	String 	副icon地址
        val subTitle: String? = null, // 	String 	副标题
        val title: String? = null // 	String 	主标题
):Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(desc)
        writeString(icon)
        // a 1 marker precedes a present locIndex, a lone 0 marks it absent
        writeInt(if (locIndex == null) 0 else {
            // This writeInt(1) runs while the outer call's argument is being evaluated, so the
            // marker lands in the parcel before the value itself.
            writeInt(1)
            locIndex
        })
        writeString(subIcon)
        writeString(subTitle)
        writeString(title)
    }

    class Creator : Parcelable.Creator<ModuleConfigInfo> {
        /**
         * Reads in write order. The third argument reads the marker first and reads a value only
         * when the marker is nonzero: for example, the ints 1 then 3 give locIndex 3, and a lone 0
         * gives null.
         */
        override fun createFromParcel(source: Parcel): ModuleConfigInfo = ModuleConfigInfo(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                source.readString()
        )
        override fun newArray(size: Int): Array<ModuleConfigInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModuleConfigInfo> = Creator()
    }

}
