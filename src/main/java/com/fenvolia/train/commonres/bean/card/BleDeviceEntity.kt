/*
 * Mutable parcelable device record; every field is a nullable var defaulting to null, so it can be
 * filled piecemeal.
 */
package com.fenvolia.train.commonres.bean.card

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BleDeviceEntity(
    var nickName: String? = null,
    var mac: String? = null,
    var deviceName: String? = null,
    var id: Long? = null,
    var vendorNum: String? = null,
    var cardPrompt: String? = null,
    var sceneModel: String? = null
) :Parcelable
