package com.fenvolia.train.commonres.utils

import android.content.Context
import com.fenvolia.train.commonsdk.permission.PermissionUtil

/**
 * 权限请求回调的默认实现: success does nothing, a denial shows which permissions are missing,
 * and a denial with "don't ask again" offers the app's settings page. Subclasses override what
 * they need.
 */
open class RequestPermissionImpl(private val context: Context?) : PermissionUtil.RequestPermission {

    override fun onRequestPermissionSuccess() {
    }

    override fun onRequestPermissionFailure(permissions: List<String>) {
        onRequestPermissionFailurePopView(permissions)
    }

    override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
        context?.onRequestPermissionFailureWithAskNeverAgainPopView(permissions)
    }
}
