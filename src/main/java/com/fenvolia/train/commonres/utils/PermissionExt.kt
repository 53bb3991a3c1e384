package com.fenvolia.train.commonres.utils

import android.Manifest
import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.lxj.xpopup.core.BasePopupView

/**
 * The names of the permissions as the user knows them, one per kind, in the order given.
 */
private fun permissionNames(permissions: List<String>): List<String> = permissions.map {
    when (it) {
        Manifest.permission.CAMERA -> "相机"
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储"
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> "定位"
        Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT -> "蓝牙"
        Manifest.permission.CALL_PHONE -> "电话"
        Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> "日历"
        else -> it.substringAfterLast('.')
    }
}.distinct()

/**
 * 权限被拒绝: tells which permissions the feature still lacks. A null list shows nothing.
 */
fun onRequestPermissionFailurePopView(permissions: List<String>?) {
    permissions ?: return
    ToastUtils.showShort(
        StringUtils.getString(R.string.message_permission_rationale, permissionNames(permissions).joinToString("、"))
    )
}

/**
 * 权限被拒绝且不再询问: a dialog that offers the app's settings page, where the permissions can
 * still be granted. A null list shows nothing.
 */
fun Context.onRequestPermissionFailureWithAskNeverAgainPopView(permissions: List<String>?) {
    permissions ?: return
    CustomerPopView(
        this,
        BasePopViewEntry(
            titleText = getString(R.string.message_permissions_title),
            messageText = getString(R.string.message_permissions, permissionNames(permissions).joinToString("、")),
            leftText = getString(R.string.message_permissions_cancel),
            rightText = getString(R.string.message_permissions_settings),
            rightClickListener = { PermissionUtils.launchAppDetailsSettings() }
        )
    ).showPopupView(this).toggle()
}

/**
 * Builds (without showing) the note that tells why a permission is being asked for: it stays
 * up while the system dialog is shown, until the caller dismisses it.
 */
fun BasePopupView.showPermissionPopupView(context: Context): BasePopupView =
    showPopupView(context, isDismissOnBackPressed = false, isDismissOnTouchOutside = false)
