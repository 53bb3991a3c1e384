package com.fenvolia.train.app.widget.citypicker.util

import android.annotation.SuppressLint
import android.content.Context

/** Sizes of the screen the pickers fit themselves to. */
object ScreenUtil {
    /** the height of the navigation bar in pixels, 0 when it has none */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
