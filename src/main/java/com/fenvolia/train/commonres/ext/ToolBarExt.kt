/*
 * Extensions that configure the status and navigation bars through ImmersionBar for an activity
 * that has a Toolbar. setTitleBarInitImmersionBar first registers the toolbar with
 * ImmersionBar.setTitleBar, then applies the same bar settings as initImmersionBar.
 */
package com.fenvolia.train.commonres.ext

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar

// 状态栏Toolbar
fun Toolbar?.initImmersionBar(
    activity: Activity,
    statusBarDarkFont: Boolean = false,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float = 1.0f,
    @ColorRes color: Int,
) {
    // color is a color resource id for the navigation bar; alpha goes with the dark-font setting,
    // and keyboard handling stays off.
    ImmersionBar.with(activity)
        .statusBarDarkFont(statusBarDarkFont, alpha)
        .navigationBarColor(color)
        .keyboardEnable(false)
        .init()
}

fun Toolbar?.setTitleBarInitImmersionBar(
    activity: Activity,
    statusBarDarkFont: Boolean = false,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float = 1.0f,
    @ColorRes color: Int
) {
    // 标题栏设置沉浸式状态栏
    ImmersionBar.setTitleBar(activity, this)
    // The title bar is registered before init() applies the settings.
    ImmersionBar.with(activity)
        .statusBarDarkFont(statusBarDarkFont, alpha)
        .navigationBarColor(color)
        .keyboardEnable(false)
        .init()
}

fun Toolbar?.setTitleBar(activity: Activity) {
    ImmersionBar.setTitleBar(activity, this)
}
