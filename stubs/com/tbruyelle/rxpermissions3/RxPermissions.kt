// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3.RxPermissions), without RxJava: it asks
// the system for runtime permissions through a headless fragment of the given activity or
// fragment and hands each permission's outcome to a callback.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class RxPermissions private constructor(
    private val fragmentManager: () -> FragmentManager,
    private val activity: () -> FragmentActivity
) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager }, { activity })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireActivity() })

    fun interface Callback {
        fun onResult(permissions: List<Permission>)
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Requests the permissions not granted yet; the callback gets one [Permission] per name, in
     * the order given.
     */
    fun requestEach(permissions: Array<out String>, callback: Callback) {
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            callback.onResult(permissions.map { Permission(it, true, false) })
            return
        }
        headlessFragment().request(missing.toTypedArray()) { results ->
            val byName = results.associateBy { it.name }
            callback.onResult(permissions.map { byName[it] ?: Permission(it, true, false) })
        }
    }

    private fun headlessFragment(): RxPermissionsFragment {
        val manager = fragmentManager()
        (manager.findFragmentByTag(TAG) as? RxPermissionsFragment)?.let { return it }
        return RxPermissionsFragment().also {
            manager.beginTransaction().add(it, TAG).commitNow()
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
    }
}

/**
 * Headless fragment that makes the system permission request and receives its result.
 */
class RxPermissionsFragment : Fragment() {

    private val pending = mutableMapOf<Int, (List<Permission>) -> Unit>()
    private var nextCode = 42

    internal fun request(permissions: Array<String>, result: (List<Permission>) -> Unit) {
        val code = nextCode++ and 0xFF
        pending[code] = result
        @Suppress("DEPRECATION")
        requestPermissions(permissions, code)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val result = pending.remove(requestCode) ?: return
        result(permissions.mapIndexed { i, name ->
            val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
            Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name))
        })
    }
}
