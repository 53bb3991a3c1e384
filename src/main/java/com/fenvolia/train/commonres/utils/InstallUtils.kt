/*
 * Reports whether a package is installed by asking PackageManager for its info. A
 * NameNotFoundException prints its stack trace and yields false; otherwise a non-null result
 * yields true.
 */
package com.fenvolia.train.commonres.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object InstallUtils {

    fun isPackageInstall(context: Context, packageInfoName: String): Boolean {
        val packageInfo: PackageInfo?

        try {
            packageInfo = context.packageManager.getPackageInfo(packageInfoName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return false
        }
        return packageInfo != null

    }
}
