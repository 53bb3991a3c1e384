package com.fenvolia.train

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.modules.StartModule
import java.io.File

/**
 * The start command (run only on request, see README): starts the stand-in server and the app
 * under Robolectric, launches the manifest's launcher activity, prints the visible texts of each
 * screen it shows and writes a PNG of it under target/screens/, follows the program's own chain to
 * the home screen, then opens -Dstart.route if given.
 *   -Dstart.agree=true   accept the first-run agreement (else it stops at the dialog)
 *   -Dstart.route=/x/Y   the route to open once home is reached
 *   -Dstart.ad=true      put a splash screen ad on the server first
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartHost {
    @get:Rule
    val app = Harness()

    private var screen = 0
    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }

    @Test
    fun start() {
        val agree = System.getProperty("start.agree").toBoolean()
        val route = System.getProperty("start.route")?.takeIf { it.isNotBlank() }
        if (System.getProperty("start.ad").toBoolean()) {
            StartModule.putScreenAd(app.server, "/ad/start.png", "https://web.train-app.example/start", "3")
        }

        var current: Activity = app.launch(agree = false)!!
        show(current)
        val dialog = app.agreementDialog(current)
        if (dialog != null) {
            if (!agree) {
                println("(the agreement is not accepted: run with -Dstart.agree=true to go on)")
                return
            }
            dialog.findViewById<View>(R.id.btn_user_agreement).performClick()
        }
        // the program's own chain: splash (ad) ... home
        for (step in 0 until 5) {
            val intent = app.nextIntent() ?: break
            current = app.follow(intent)
            show(current)
            if (Harness.opens(intent, Harness.HOME_CLASS)) break
        }
        if (route != null) {
            ARouter.getInstance().build(route).navigation(current)
            val intent = app.nextIntent()
            if (intent == null) println("(nothing opened for $route)") else show(app.follow(intent))
        }
    }

    /** Prints the screen's visible texts (its window, then popups and dialogs over it) and writes its PNG. */
    private fun show(activity: Activity) {
        screen++
        val name = activity.javaClass.simpleName
        println("== screen $screen: ${activity.javaClass.name}")
        val roots = mutableListOf(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNullTo(roots) { it.window?.decorView }
        roots.forEach { root -> texts(root).forEach { println("  $it") } }
        val file = File(out, "%02d-%s.png".format(screen, name))
        png(activity.window.decorView, file)
        println("  [png] ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString().replace('\n', ' ')) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        return own + children
    }

    private fun png(root: View, file: File) {
        val w = root.width.takeIf { it > 0 } ?: 720
        val h = root.height.takeIf { it > 0 } ?: 1480
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
