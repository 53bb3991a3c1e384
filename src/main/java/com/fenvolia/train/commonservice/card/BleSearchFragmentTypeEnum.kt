package com.fenvolia.train.commonservice.card

/**
 * Which page the luggage-tag host opens first: the introduction before a search, the device
 * search, or the list of bound devices.
 */
enum class BleSearchFragmentTypeEnum {
    BLE_TYPE_PRE,
    BLE_TYPE_SEARCH,
    BLE_TYPE_DEVICE
}
