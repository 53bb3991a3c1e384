// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): the outcome for one permission.
package com.tbruyelle.rxpermissions3

data class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean
)
