package com.fenvolia.train.steps

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.login.activity.LoginActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Steps the tests of the trips, grabbing and tag parts share: reaching home, opening routes, logging in. */

/** From the launcher through the program's own chain (agreement accepted) to the home screen. */
fun Harness.home(): Activity {
    var current = launch(agree = true)
    while (current != null && current.javaClass.name != Harness.HOME_CLASS) current = next()
    assertNotNull("home reached", current)
    return current!!
}

/** Opens [path] from [from] the way the program does and returns the activity that starts. */
fun Harness.open(from: Activity, path: String, extras: Bundle? = null): Activity {
    path.navigation(from, extras)
    return next() ?: throw AssertionError("nothing opened for $path")
}

/** Idles the main looper (its clock moving on) until [test] holds; false on timeout. */
fun Harness.until(timeoutMs: Long = 10_000, test: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle()
        if (test()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Every shown text in [activity]'s window and the dialogs over it. */
fun texts(activity: Activity): List<String> {
    val roots = mutableListOf(activity.window.decorView)
    ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNullTo(roots) { it.window?.decorView }
    return roots.flatMap { texts(it) }
}

private fun texts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
}

/** Whether the shown text [left] of [activity] stands left of the shown text [right], the two on one line. */
fun leftOf(activity: Activity, left: String, right: String): Boolean {
    val (a, b) = listOf(left, right).map { t ->
        val v = Harness.find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == t } ?: return false
        IntArray(2).also { v.getLocationOnScreen(it) }
    }
    return a[0] < b[0] && a[1] == b[1]
}

/** Waits until some shown text of [activity] contains [part]. */
fun Harness.shows(activity: Activity, part: String, timeoutMs: Long = 10_000): Boolean =
    until(timeoutMs) { texts(activity).any { part in it } }

/**
 * Logs in through the login screen that [login] is (opened by the program for a page that needs
 * login): types [phone], asks for the SMS code, reads it from the stand-in server's SMS table, types
 * it, ticks the agreement and logs in. Returns the page the program goes on to.
 */
fun Harness.logIn(login: Activity, phone: String = "13800138000"): Activity? {
    assertTrue("login screen, not ${login.javaClass.name}", login is LoginActivity)
    login.findViewById<EditText>(R.id.et_input).setText(phone)
    login.findViewById<View>(R.id.tv_get_code).performClick()
    assertTrue("code sent", until { server.table("sms_codes")[phone] != null })
    login.findViewById<EditText>(R.id.input_code).setText(server.table("sms_codes")[phone] as String)
    login.findViewById<CheckBox>(R.id.check_box).isChecked = true
    login.findViewById<View>(R.id.btn_login).performClick()
    assertTrue("login: ${texts(login)} toast=${toast()} sessions=${server.sessions.size}", until { login.isFinishing })
    return next(1_000)
}

/** From home, opens [path] (a page that needs login), logs in on the way and returns the page. */
fun Harness.openLoggedIn(home: Activity, path: String, extras: Bundle? = null): Activity {
    val login = open(home, path, extras)
    return logIn(login) ?: throw AssertionError("nothing opened after login for $path")
}

/** The text of the latest toast (ToastUtils puts it in the toast's own view). */
fun toast(): String? {
    val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
    return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
        ?: toast.view?.let { v -> (Harness.find(v) { it is TextView } as TextView?)?.text?.toString() }
}

/** Waits until the latest toast says [text]. */
fun Harness.toasts(text: String, timeoutMs: Long = 10_000): Boolean = until(timeoutMs) { toast() == text }

/** From [home], opens the login screen itself and logs in there; returns once it has closed. */
fun Harness.logInFirst(home: Activity, phone: String = "13800138000") {
    val login = open(home, "/login/LoginActivity")
    logIn(login, phone)
    assertTrue("logged in", until { login.isFinishing })
}

/** Taps row [position] of the list [list]. */
fun Harness.tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
    until { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** Waits for a shown view of [activity] (or a dialog over it) whose text is [text] and that has a size on screen, and clicks it or its clickable parent. */
fun Harness.tap(activity: Activity, text: String) {
    var found: View? = null
    assertTrue("'$text' shown", until {
        val roots = mutableListOf(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNullTo(roots) { it.window?.decorView }
        found = roots.firstNotNullOfOrNull { root -> Harness.find(root) { it is TextView && it.isShown && it.width > 0 && it.height > 0 && it.text.toString() == text } }
        found != null
    })
    var v: View = found!!
    while (!v.isClickable && v.parent is View) v = v.parent as View
    assertTrue("'$text' has a size on screen", v.width > 0 && v.height > 0)
    v.performClick()
    idle()
}

/**
 * Opens the luggage-tag hub from [home] through the home permission check the way home's tag
 * entries do, with Bluetooth and location allowed and Bluetooth on; returns the hub.
 */
fun Harness.tagHub(home: Activity): Activity {
    shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN,
        android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    val homeService = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/service/HomeServiceImpl").navigation() as com.fenvolia.train.commonservice.home.IHomeService
    val cardService = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/card/service/ICardServiceImpl").navigation() as com.fenvolia.train.commonservice.card.ICardService
    homeService.checkBlePermission(home, cardService, me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel())
    return next() ?: throw AssertionError("the tag hub did not open")
}

/** A finger tap (down, then up) on [view] in its list, the way selection trackers are driven (they ignore performClick). */
fun Harness.touch(view: View) {
    var list: View = view
    var x = view.width / 2f
    var y = view.height / 2f
    while (list !is androidx.recyclerview.widget.RecyclerView) {
        x += list.left - list.scrollX
        y += list.top - list.scrollY
        list = list.parent as View
    }
    val down = android.os.SystemClock.uptimeMillis()
    val finger = arrayOf(android.view.MotionEvent.PointerProperties().apply { id = 0; toolType = android.view.MotionEvent.TOOL_TYPE_FINGER })
    val at = arrayOf(android.view.MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f })
    for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to down, android.view.MotionEvent.ACTION_UP to down + 50))
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, time, action, 1, finger, at, 0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0))
    idle()
}
