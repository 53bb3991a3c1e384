package com.fenvolia.train.app.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.c.h_2
import com.lxj.xpopup.core.BasePopupView

fun showPopupView(
    context: Context,
    popupView: BasePopupView,
    isDismissOnBackPressed: Boolean = false,
    isDismissOnTouchOutside: Boolean = false,
    isViewMode: Boolean = false,
    isClickThrough: Boolean = true,
    popupAnim: Boolean = false,
    isDestroyOnDismiss: Boolean = true,
    autoFocusEditText: Boolean = false,
    onDismissListener: (() -> Unit)? = null
): BasePopupView {
    // A new builder is made on every call, so flags never carry over between popups. The caller's
    // dismiss callback runs after the base h_2 handling and is skipped when null.
    return XPopup.Builder(context).run {
        m(object : h_2() {
            override fun onDismiss() {
                super.onDismiss()
                onDismissListener?.invoke()
            }
        })
        d(isDismissOnBackPressed)
        c(isDismissOnTouchOutside)
        f(isClickThrough)
        h(isDestroyOnDismiss)
        e(autoFocusEditText)
        i(isViewMode)
        g(popupAnim)
        // asCustom's result is returned as the value of run. Nothing here calls show(), so the
        // caller must.
        asCustom(popupView)
    }
}

fun showPopupView(
    context: Context,
    view: View,
    popupView: BasePopupView,
    isViewMode: Boolean = true,
    isAlignHorizontal: Boolean = false,
    isTop: Boolean = false,
    isOutSizeDismiss: Boolean = true,
    isDestroyOnDismiss: Boolean = false,
    onDismissListener: (() -> Unit)? = null
): BasePopupView {
    return XPopup.Builder(context).run {
        m(object : h_2() {
            override fun onDismiss() {
                super.onDismiss()
                onDismissListener?.invoke()
            }
        })
        d(isViewMode)
        c(isAlignHorizontal)
        i(isTop)
        f(isOutSizeDismiss)
        e(isDestroyOnDismiss)
        // view is passed to b after the flags and before asCustom, so it is set before the popup
        // is built.
        b(view)
        asCustom(popupView)
    }
}
