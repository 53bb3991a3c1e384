package com.fenvolia.train

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import com.fenvolia.train.app.UserAgreementDialog
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.net.BindException
import java.time.Duration

/**
 * The test harness of the program as it joins itself: a JUnit rule (`@get:Rule val app = Harness()`)
 * that starts the stand-in server on the port of R.string.server_url for each test (fresh state) and
 * stops it after; [launch] starts the manifest's launcher activity the way Android does, and
 * [next]/[follow] walk on through the activities the program starts.
 */
class Harness : ExternalResource() {
    lateinit var server: StandInServer
        private set

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The launcher activity of the last [launch]. */
    var launcher: Activity? = null
        private set

    override fun before() {
        // The bus is a static singleton that outlives each test's application: start every test with no channels.
        val core = com.jeremyliao.liveeventbus.core.LiveEventBusCore.get()
        core.javaClass.getDeclaredField("bus").apply { isAccessible = true }.let { (it.get(core) as MutableMap<*, *>).clear() }
        val port = java.net.URI(app.getString(R.string.server_url)).port
        server = StandInServer()
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                server.start(port)
                break
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(100)
            }
        }
    }

    override fun after() {
        rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher.cancelAll()
        server.stop()
    }

    /** The launcher intent: what the home screen sends for the manifest's launcher activity. */
    fun launcherIntent(): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo
        val name = info?.name ?: "com.fenvolia.train.activity.LauncherActivity"
        return Intent(main).setPackage(null).setClassName(app, name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    }

    /**
     * Starts the launcher activity. When the agreement dialog shows, [agree] accepts it (else it is
     * left open and the launcher is returned). Returns the next activity the program starts, started
     * (null when none starts within [timeoutMs]); the launcher stays in [launcher].
     */
    fun launch(agree: Boolean = true, timeoutMs: Long = 10_000): Activity? {
        val intent = launcherIntent()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        launcher = activity
        idle()
        val dialog = agreementDialog(activity)
        if (dialog != null) {
            if (!agree) return activity
            dialog.findViewById<View>(R.id.btn_user_agreement).performClick()
        }
        return next(timeoutMs)
    }

    /** The first-run agreement dialog shown over [activity], or null. */
    fun agreementDialog(activity: Activity): UserAgreementDialog? =
        find(activity.window.decorView) { it is UserAgreementDialog && it.isShown } as UserAgreementDialog?

    /**
     * Waits for the next activity the program starts and returns its intent (null on timeout). The
     * main looper's clock moves on with the time waited, so the program's timers (e.g. the splash
     * ad's countdown) run as they would.
     */
    fun nextIntent(timeoutMs: Long = 10_000): Intent? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            val started = shadowOf(app).nextStartedActivity
            if (started != null) return started
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Waits for the next activity the program starts and starts it; null on timeout. */
    fun next(timeoutMs: Long = 10_000): Activity? = nextIntent(timeoutMs)?.let { follow(it) }

    /** Starts the activity [intent] names, as Android would once it was asked to. */
    fun follow(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Runs what is due on the main looper. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val HOME_CLASS = "com.fenvolia.train.home.activity.HomeActivity"

        /** The first view under [root] (itself included) that [test] accepts. */
        fun find(root: View, test: (View) -> Boolean): View? {
            if (test(root)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
            return null
        }

        /** Whether [intent] opens the activity [className]. */
        fun opens(intent: Intent?, className: String): Boolean = intent?.component?.className == className
    }
}
