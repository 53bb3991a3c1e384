package com.fenvolia.train.commonres.utils

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Gives this popup its settings and returns it, ready for show() or toggle(); it is not shown here.
 * Back and a tap outside dismiss it unless turned off; onShowAction and onDismiss run after it has
 * shown and after it has been dismissed.
 */
fun BasePopupView.showPopupView(
    context: Context,
    isDismissOnBackPressed: Boolean = true,
    isDismissOnTouchOutside: Boolean = true,
    isViewMode: Boolean = false,
    isClickThrough: Boolean = false,
    popupAnim: Boolean = true,
    isDestroyOnDismiss: Boolean = false,
    autoOpenSoftInput: Boolean = false,
    hasShadowBg: Boolean = true,
    onShowAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
): BasePopupView {
    return XPopup.Builder(context)
        .dismissOnBackPressed(isDismissOnBackPressed)
        .dismissOnTouchOutside(isDismissOnTouchOutside)
        .isViewMode(isViewMode)
        .isClickThrough(isClickThrough)
        .popupAnimation(if (popupAnim) null else com.lxj.xpopup.enums.PopupAnimation.NoAnimation)
        .isDestroyOnDismiss(isDestroyOnDismiss)
        .autoOpenSoftInput(autoOpenSoftInput)
        .hasShadowBg(hasShadowBg)
        .setPopupCallback(object : SimpleCallback() {
            override fun onShow(popupView: BasePopupView) {
                onShowAction?.invoke()
            }

            override fun onDismiss(popupView: BasePopupView) {
                onDismiss?.invoke()
            }
        })
        .asCustom(this)
}

/**
 * The same for a popup placed at atView (an attached or part-shadow popup opens just below it).
 * dismissListener runs after the popup has been dismissed.
 */
fun BasePopupView.showPopupView(
    context: Context,
    atView: View?,
    isViewMode: Boolean = true,
    isDismissOnTouchOutside: Boolean = true,
    isDestroyOnDismiss: Boolean = false,
    dismissListener: (() -> Unit)? = null
): BasePopupView {
    return XPopup.Builder(context)
        .atView(atView)
        .isViewMode(isViewMode)
        .dismissOnTouchOutside(isDismissOnTouchOutside)
        .isDestroyOnDismiss(isDestroyOnDismiss)
        .setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                dismissListener?.invoke()
            }
        })
        .asCustom(this)
}
