package com.fenvolia.train.app.utils

import android.Manifest

/**
 * The names the older generation shows for the permissions it asks for (in its "please allow ..."
 * texts). Its callers reach this list under several names; each hands on to toPermissionNames.
 */
object PermissionNameMapper {
    private val names = mapOf(
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.READ_EXTERNAL_STORAGE to "读取存储",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "写入存储",
        Manifest.permission.ACCESS_FINE_LOCATION to "精确位置",
        Manifest.permission.ACCESS_COARSE_LOCATION to "大致位置",
        Manifest.permission.BLUETOOTH to "蓝牙",
        Manifest.permission.BLUETOOTH_ADMIN to "蓝牙管理",
        Manifest.permission.BLUETOOTH_SCAN to "蓝牙扫描",
        Manifest.permission.BLUETOOTH_CONNECT to "蓝牙连接",
        Manifest.permission.READ_CALENDAR to "读取日历",
        Manifest.permission.WRITE_CALENDAR to "写入日历",
        Manifest.permission.READ_PHONE_STATE to "电话",
        Manifest.permission.RECORD_AUDIO to "麦克风"
    )

    @JvmStatic
    fun toPermissionNames(permissions: List<String>?): List<String> =
        permissions.orEmpty().map { names[it] ?: it }

    @JvmStatic
    fun format(permissions: List<String>?): List<String> = toPermissionNames(permissions)

    object PermissionNameFormatter {
        @JvmStatic
        fun toPermissionNames(permissions: List<String>?) = PermissionNameMapper.toPermissionNames(permissions)

        @JvmStatic
        fun format(permissions: List<String>?) = PermissionNameMapper.toPermissionNames(permissions)
    }
}

/** Another name of the permission names. */
object PermissionNameFormatter {
    @JvmStatic
    fun getPermissionNames(permissions: List<String>?) = PermissionNameMapper.toPermissionNames(permissions)
}
