/*
 * Pairs an optional integer tag with an optional BLE device record.
 */
package com.fenvolia.train.commonservice.card

import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean

data class BleEventChangeData(
    var tag: Int? = null,
    var device: BleDeviceInfoBean? = null
)
