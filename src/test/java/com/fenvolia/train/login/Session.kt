package com.fenvolia.train.login

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.home.activity.HomeActivity
import com.fenvolia.train.login.activity.LoginActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/** The ways the account jobs' tests reach their start: the home screen, a bottom tab, the login screen. */
object Session {
    const val PHONE = "13800138000"

    /** Launcher → agreement → splash → the real home screen. */
    fun home(app: Harness): HomeActivity = app.launch(agree = true) as HomeActivity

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

    /** Logs in on the login screen as a user does: phone, code from the SMS stand-in, terms, login. */
    fun logIn(app: Harness, login: Activity, phone: String = PHONE) {
        login as LoginActivity
        login.findViewById<EditText>(R.id.et_input).setText(phone)
        login.findViewById<View>(R.id.tv_get_code).performClick()
        val code = waitFor(app) { app.server.table("sms_codes")[phone] as String? }
        login.findViewById<EditText>(R.id.input_code).setText(code)
        login.findViewById<CheckBox>(R.id.check_box).isChecked = true
        login.findViewById<View>(R.id.btn_login).performClick()
        waitFor(app) { login.isFinishing.takeIf { it } }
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

    /** Waits for the toast [text] (the program's messages go through ToastUtils). */
    fun toast(app: Harness, text: String) =
        waitFor(app) {
            val toast = org.robolectric.shadows.ShadowToast.getLatestToast()
            val shown = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()
                ?: toast?.view?.let { v -> (Harness.find(v) { it is android.widget.TextView } as android.widget.TextView?)?.text?.toString() }
            shown?.takeIf { it == text }
        }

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
