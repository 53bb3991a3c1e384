/*
 * Room entity for one row of the BleLocal table, keyed by mac, that is also Parcelable so it can
 * travel in a Bundle or Intent. A new instance defaults to 100 battery, all three flags false and
 * every string null.
 */
package com.fenvolia.train.commonservice.card

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Every column except mac takes a ble_ prefix; the DAO's single-row lookup matches on mac.
 */
@Deprecated("暂时废弃，不使用本地数据库，保留以防往后需求改变")
@Entity(tableName = "BleLocal")
@Parcelize
data class BleLocalDevice(
    @PrimaryKey
    var mac: String? = null,
    @ColumnInfo(name = "ble_id")
    var id: String? = null,
    @ColumnInfo(name = "ble_nick_name")
    var nickName: String? = null,
    @ColumnInfo(name = "ble_device_name")
    var deviceName: String? = null,
    @ColumnInfo(name = "ble_battery")
    var battery: Int? = 100,
    @ColumnInfo(name = "ble_is_connect")
    var isConnect: Boolean? = false,
    @ColumnInfo(name = "ble_is_device_alarm")
    var isDeviceAlarm: Boolean? = false,
    @ColumnInfo(name = "ble_is_phone_alarm")
    var isPhoneAlarm: Boolean? = false

    ):Parcelable
