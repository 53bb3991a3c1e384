/*
 * Animates its own layoutParams height from the current height to a target. expand() uses the full
 * measured content height as the target, and moveChild() uses a child's bottom edge plus the
 * bottom padding. Each animation frame writes the new height back into the layout params, which
 * lays the view out again.
 */
package com.fenvolia.train.app.widget.expandableLayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * A RelativeLayout that folds: moveChild(i) shrinks it to end under its child i, expand() opens it to its
 * whole content; both animate over the duration set.
 */
class ExpandableRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private var duration = 300L

    fun setDuration(duration: Int) {
        this.duration = duration.toLong()
    }

    fun expand() {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // When the animation ends, the height goes back to WRAP_CONTENT so later content changes
        // still resize the view.
        animateTo(measuredHeight, LayoutParams.WRAP_CONTENT)
    }

    fun moveChild(index: Int) {
        val child: View = getChildAt(index) ?: return
        // An index with no child does nothing; otherwise the height stays fixed at the target
        // after the animation.
        animateTo(child.bottom + paddingBottom, null)
    }

    private fun animateTo(target: Int, end: Int?) {
        ValueAnimator.ofInt(height, target).apply {
            duration = this@ExpandableRelativeLayout.duration
            addUpdateListener {
                layoutParams = layoutParams.apply { height = it.animatedValue as Int }
            }
            if (end != null) doOnEnd { layoutParams = layoutParams.apply { height = end } }
            start()
        }
    }

    private fun ValueAnimator.doOnEnd(action: () -> Unit) = addListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) = action()
    })
}
