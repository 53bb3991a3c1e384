package com.fenvolia.train.commonres.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.commonres.utils.DoubleClickUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

/** isEnabled as a call */
fun View.enabled(enabled: Boolean) {
    isEnabled = enabled
}

/** Sets the view's size in px. */
fun View.widthAndHeight(width: Int, height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    layoutParams = params
}

/** Makes the view usable again: enabled, clickable and focusable. */
fun View.getAll() {
    isEnabled = true
    isClickable = true
    isFocusable = true
    isFocusableInTouchMode = true
}

/** Makes the view read-only: not enabled, clickable or focusable. */
fun View.lostAll() {
    isEnabled = false
    isClickable = false
    isFocusable = false
    isFocusableInTouchMode = false
}

/** The scan line sweeps from the top of its parent to the bottom, over and over. */
fun View.scanAnimation() {
    startAnimation(TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f
    ).apply {
        duration = 2000L
        repeatCount = Animation.INFINITE
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
    })
}

fun Activity.hideSoftKeyboard() {
    KeyboardUtils.hideSoftInput(this)
}

/** rows that wrap, like words in a line */
fun RecyclerView.setFlexBoxLayoutManager(context: Context): RecyclerView {
    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
    return this
}

/** Sets the layout manager and adapter; isScroll false leaves scrolling to an enclosing view. */
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * A line of colour between the items, height px high. Margins keep blank space at the line's two
 * ends: a Float margin is in dp, any other number in px.
 */
fun RecyclerView.dividerLine(
    @ColorRes color: Int,
    height: Int = 1,
    marginStart: Number = 0,
    marginEnd: Number = 0
): RecyclerView {
    fun px(value: Number): Int =
        if (value is Float) (value * resources.displayMetrics.density + 0.5f).toInt() else value.toInt()
    return divider {
        setColor(ContextCompat.getColor(context, color))
        setDivider(height)
        setMargin(px(marginStart), px(marginEnd), false)
        orientation = DividerOrientation.VERTICAL
    }
}

/** One listener for several views that ignores repeated taps within interval ms. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500L, onClick: (View) -> Unit) {
    views.forEach { view ->
        view?.setOnClickListener {
            if (DoubleClickUtils.isValid(it, interval)) onClick(it)
        }
    }
}
