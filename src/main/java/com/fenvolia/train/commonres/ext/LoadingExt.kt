package com.fenvolia.train.commonres.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.LoadingViewDialog
import com.lxj.xpopup.core.BasePopupView
import java.util.WeakHashMap

/**
 * The loading dialog shown for each screen, so a later dismiss finds it.
 */
private val loadingDialogs = WeakHashMap<Activity, BasePopupView>()

private fun Context.activity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Shows the loading dialog over the screen of this context; a screen shows at most one. Nothing
 * happens for a context without a live screen. The dialog (LoadingViewDialog) shows its own fixed
 * label, so message is not displayed.
 */
fun Context.showLoadingExt(message: String = "请求网络中...") {
    val activity = activity() ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    if (loadingDialogs[activity]?.isShow == true) return
    loadingDialogs[activity] = LoadingViewDialog(activity).showPopupView(activity).apply { show() }
}

@JvmName("showLoadingExtOn")
fun showLoadingExt(context: Context, message: String = "请求网络中...") = context.showLoadingExt(message)

/** Closes the loading dialog of this context's screen, if one is open. */
fun Context.dismissLoadingExt() {
    val activity = activity() ?: return
    loadingDialogs.remove(activity)?.dismiss()
}

@JvmName("dismissLoadingExtOn")
fun dismissLoadingExt(context: Context) = context.dismissLoadingExt()
