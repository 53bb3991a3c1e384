package com.fenvolia.train.app.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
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
    // dismiss callback runs after the base SimpleCallback handling and is skipped when null.
    return XPopup.Builder(context).run {
        setPopupCallback(object : SimpleCallback() {
            override fun onDismiss() {
                super.onDismiss()
                onDismissListener?.invoke()
            }
        })
        dismissOnBackPressed(isDismissOnBackPressed)
        dismissOnTouchOutside(isDismissOnTouchOutside)
        isClickThrough(isClickThrough)
        isDestroyOnDismiss(isDestroyOnDismiss)
        autoFocusEditText(autoFocusEditText)
        isViewMode(isViewMode)
        enableDrag(popupAnim)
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
        setPopupCallback(object : SimpleCallback() {
            override fun onDismiss() {
                super.onDismiss()
                onDismissListener?.invoke()
            }
        })
        dismissOnBackPressed(isViewMode)
        dismissOnTouchOutside(isAlignHorizontal)
        isViewMode(isTop)
        isClickThrough(isOutSizeDismiss)
        autoFocusEditText(isDestroyOnDismiss)
        // view is passed to atView after the flags and before asCustom, so it is set before the popup
        // is built.
        atView(view)
        asCustom(popupView)
    }
}
