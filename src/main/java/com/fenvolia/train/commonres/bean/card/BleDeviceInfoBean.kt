/*
 * Bundles one BLE card device's server entity, scanned device, battery text and alarm flags into a
 * single Parcelable, and turns the entity's mode and prompt codes into option rows.
 */
package com.fenvolia.train.commonres.bean.card

import android.os.Parcelable

import com.clj.fastble.data.BleDevice

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BleDeviceInfoBean(
    var netEntity: BleDeviceEntity? = null,
    var bleDevice: BleDevice? = null,
    var battery: String? = null,
    var isConnect: Boolean? = null,
    var isDeviceAlarm: Boolean? = null,
    var isModeAlarm: Boolean? = null,
    var hasModeAlarm: Boolean? = null
) : Parcelable {

    /**
     * Only the row whose code string matches sceneModel is checked: "1" checks the middle row,
     * while a null entity or any other code checks none.
     */
    fun getModeList(): ArrayList<BleItem4TypeBean> {
        return arrayListOf(
            BleItem4TypeBean("近", null, netEntity?.sceneModel == "0"),
            BleItem4TypeBean("中（默认）", null, netEntity?.sceneModel == "1"),
            BleItem4TypeBean("远", null, netEntity?.sceneModel == "2")
        )
    }

    /**
     * Same rule, keyed on cardPrompt.
     */
    fun getRingList(): ArrayList<BleItem4TypeBean> {
        return arrayListOf(
            BleItem4TypeBean("提示音1（默认）", null, netEntity?.cardPrompt == "0"),
            BleItem4TypeBean("提示音2", null, netEntity?.cardPrompt == "1"),
            BleItem4TypeBean("提示音3", null, netEntity?.cardPrompt == "2")
        )
    }
}
