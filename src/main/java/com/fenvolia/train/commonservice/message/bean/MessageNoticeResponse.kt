/*
 * Carries one message notice; every field is nullable and defaults to null.
 */
package com.fenvolia.train.commonservice.message.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Generates the Parcelable implementation so instances fit in a Bundle.
 */
@Parcelize
data class MessageNoticeResponse(
    var msgId: Long?=null,
    var type: Long?=null,
    var bizType: Int?=null,
    var msgTitle: String?=null,
    var msgText: String?=null,
    var postDate: String?=null,
    var readFlag: Int?=null,
    var skipUrl: String?=null
) : Parcelable
