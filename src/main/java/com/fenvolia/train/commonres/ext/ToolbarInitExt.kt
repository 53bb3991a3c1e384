package com.fenvolia.train.commonres.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.ToolbarWhite

/**
 * Fills the shared title bar: background, title, back mark (left) and the optional right action.
 */
private fun View.fill(
    title: String?,
    @ColorRes titleColor: Int,
    @ColorRes bgColor: Int,
    isShowBack: Boolean,
    @DrawableRes backIcon: Int,
    rightText: String?,
    @ColorRes rightTextColor: Int,
    @DrawableRes rightResId: Int,
    rightOnClickListener: (() -> Unit)?,
    backOnClickListener: (() -> Unit)?,
) {
    setBackgroundColor(ContextCompat.getColor(context, bgColor))
    findViewById<TextView>(R.id.public_toolbar_title)?.apply {
        text = title ?: ""
        setTextColor(ContextCompat.getColor(context, titleColor))
    }
    findViewById<TextView>(R.id.public_toolbar_left)?.apply {
        visibility = if (isShowBack) View.VISIBLE else View.GONE
        setCompoundDrawablesRelativeWithIntrinsicBounds(backIcon, 0, 0, 0)
        setOnClickListener {
            if (backOnClickListener != null) backOnClickListener() else context.activity()?.onBackPressed()
        }
    }
    findViewById<TextView>(R.id.public_toolbar_right)?.apply {
        val shown = !rightText.isNullOrEmpty() || rightResId != 0
        visibility = if (shown) View.VISIBLE else View.GONE
        text = rightText ?: ""
        setTextColor(ContextCompat.getColor(context, rightTextColor))
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rightResId, 0)
        setOnClickListener { rightOnClickListener?.invoke() }
    }
}

private fun Context.activity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun View.initBlack(toolbarBlack: ToolbarBlack) = with(toolbarBlack) {
    fill(title, titleColor, bgColor, isShowBack, R.drawable.public_toolbar_back_black,
        rightText, rightTextColor, rightResId, rightOnClickListener, backOnClickListener)
}

fun View.initWhite(toolbarWhite: ToolbarWhite) = with(toolbarWhite) {
    fill(title, titleColor, bgColor, isShowBack, R.drawable.public_toolbar_back_white,
        rightText, rightTextColor, rightResId, rightOnClickListener, backOnClickListener)
}

/** initBlack on the given bar (nothing when it is null) */
fun Activity.initBlack(toolbar: View?, toolbarBlack: ToolbarBlack) {
    toolbar?.initBlack(toolbarBlack)
}

/** initBlack on this screen's public_toolbar */
fun Activity.initBlack(toolbarBlack: ToolbarBlack) = initBlack(findViewById<View>(R.id.public_toolbar), toolbarBlack)

/** initBlack on this fragment's public_toolbar */
fun Fragment.initBlack(toolbarBlack: ToolbarBlack) = initBlack(view?.findViewById(R.id.public_toolbar), toolbarBlack)

/** initBlack on the given bar (nothing when it is null) */
fun Fragment.initBlack(toolbar: View?, toolbarBlack: ToolbarBlack) {
    toolbar?.initBlack(toolbarBlack)
}

/** initWhite on the given bar (nothing when it is null) */
fun Activity.initWhite(toolbar: View?, toolbarWhite: ToolbarWhite) {
    toolbar?.initWhite(toolbarWhite)
}

/** initWhite on this screen's public_toolbar */
fun Activity.initWhite(toolbarWhite: ToolbarWhite) = initWhite(findViewById<View>(R.id.public_toolbar), toolbarWhite)

/** initWhite on this fragment's public_toolbar */
fun Fragment.initWhite(toolbarWhite: ToolbarWhite) = initWhite(view?.findViewById(R.id.public_toolbar), toolbarWhite)

/** initWhite on the given bar (nothing when it is null) */
fun Fragment.initWhite(toolbar: View?, toolbarWhite: ToolbarWhite) {
    toolbar?.initWhite(toolbarWhite)
}
