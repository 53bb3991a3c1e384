package com.fenvolia.train.login

import android.app.Activity
import android.view.View
import com.fenvolia.train.Harness
import com.fenvolia.train.home.activity.HomeActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logIn
import com.fenvolia.train.steps.toast
import com.fenvolia.train.steps.toasts
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/** The ways the account tests reach their start: the home screen, a bottom tab, the login screen. */
object Session {
    const val PHONE = "13800138000"

    /** Launcher → agreement → splash → the real home screen. */
    fun home(app: Harness): HomeActivity = app.home() as HomeActivity

    /** Taps bottom tab [index] of [home] (0 home, 1 orders, 2 messages, 3 mine). */
    fun tab(app: Harness, home: HomeActivity, index: Int) {
        val bar = Harness.find(home.window.decorView) { it is MagicIndicator }!!
        val tabs = mutableListOf<View>()
        fun collect(v: View) {
            if (v is CommonPagerTitleView) tabs += v
            else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(bar)
        tabs[index].performClick()
        app.idle()
    }

    /** Logs in on the login screen as a user does (the shared step in steps/Steps.kt). */
    fun logIn(app: Harness, login: Activity, phone: String = PHONE) {
        app.logIn(login, phone)
    }

    /** From the app's start: home, the mine tab asks for login, logs in there; returns home. */
    fun loggedInHome(app: Harness): HomeActivity {
        val home = home(app)
        tab(app, home, 3)
        logIn(app, app.next()!!)
        return home
    }

    /** The fragment of [home]'s pager of class [T]. */
    inline fun <reified T> page(home: HomeActivity): T =
        home.supportFragmentManager.fragments.first { it is T } as T

    /** Whether a shown TextView under [root] holds [text]. */
    fun shows(root: View, text: String): Boolean =
        Harness.find(root) { it is android.widget.TextView && it.isShown && it.text.toString().contains(text) } != null

    /** Taps the list row under [root] that shows [text]. */
    fun tapRow(app: Harness, root: View, text: String) {
        var v: View = Harness.find(root) { it is android.widget.TextView && it.text.toString() == text }!!
        while ((v.parent as View) !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        v.performClick()
        app.idle()
    }

    /** Taps the shown view under [root] whose text is [text] and that has a size on screen (or its clickable parent): words on one page of a pager. */
    fun tap(app: Harness, root: View, text: String) {
        var v: View = waitFor(app) { Harness.find(root) { it is android.widget.TextView && it.isShown && it.width > 0 && it.height > 0 && it.text.toString() == text } }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        app.idle()
    }

    /** Back from [top] to [under], which the user sees again: [under] pauses, [top] closes, [under] resumes with its fragments. */
    fun back(app: Harness, top: Activity, under: Activity) {
        val ins = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        ins.callActivityOnPause(under)
        top.finish()
        app.idle()
        ins.callActivityOnResume(under)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(under, "onPostResume")
        app.idle()
    }

    /** Waits for the toast [text] (the program's messages go through ToastUtils). */
    fun toast(app: Harness, text: String) = check(app.toasts(text)) { "toast '$text' not shown: ${toast()}" }

    fun <T> waitFor(app: Harness, timeoutMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            app.idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
