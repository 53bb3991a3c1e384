/*
 * Holds a template question's id, title and content and flattens it into a Parcel.
 * createFromParcel reads these three fields back in the order writeToParcel wrote them.
 */
package com.fenvolia.train.app.entity.customer

import android.os.Parcel
import android.os.Parcelable

data class TemplateQuestionResponse(
    val id: Int = 0,
    val title: String = "",
    val content: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateQuestionResponse> {
        /**
         * readString returns a nullable String, so the !! asserts that the value is there.
         * writeToParcel writes non-null title and content, so a Parcel it produced gives both
         * back.
         */
        override fun createFromParcel(parcel: Parcel): TemplateQuestionResponse {
            return TemplateQuestionResponse(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                        content = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TemplateQuestionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
