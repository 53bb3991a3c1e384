// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions): asks the system for runtime
// permissions through the headless fragment of the RxPermissions 3 stand-in, in the given activity or
// fragment, and emits each permission's outcome in the order asked.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tbruyelle.rxpermissions3.RxPermissionsFragment
import io.reactivex.Observable

class RxPermissions private constructor(
    private val fragmentManager: () -> FragmentManager,
    private val activity: () -> FragmentActivity
) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager }, { activity })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireActivity() })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    /** one Permission per name, in the order asked: granted ones at once, the others once the user answered */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val missing = permissions.filterNot { isGranted(it) }
        val answer = { byName: Map<String, Permission> ->
            permissions.forEach { emitter.onNext(byName[it] ?: Permission(it, true)) }
            emitter.onComplete()
        }
        if (missing.isEmpty()) {
            answer(emptyMap())
        } else {
            headlessFragment().request(missing.toTypedArray()) { results ->
                answer(results.associate { it.name to Permission(it.name, it.granted, it.shouldShowRequestPermissionRationale) })
            }
        }
    }

    private fun headlessFragment(): RxPermissionsFragment {
        val manager = fragmentManager()
        (manager.findFragmentByTag(TAG) as? RxPermissionsFragment)?.let { return it }
        return RxPermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    companion object {
        private const val TAG = "RxPermissions2"
    }
}
