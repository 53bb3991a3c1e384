/*
 * Animates a view that holds still through the first half, tips to -13 degrees at three quarters
 * and swings back, pivoting about its bottom-left corner.
 */
package com.fenvolia.train.home.app.utils

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

class PivotRotateAnimator : BaseViewAnimator() {
    override fun prepare(target: View) {
        // Height is read when prepare runs, so a view not yet laid out has height 0 and pivots at
        // its top edge.
        val offsetY = target.height.toFloat()
        Log.d("wwww", "prepare: x--" + 0f + "y --   " + offsetY)
        animatorAgent.playTogether(
            ObjectAnimator.ofFloat(target, "rotation", 0f, 0f, 0f, -13f, 0f),
            ObjectAnimator.ofFloat(target, "pivotX", 0f, 0f, 0f, 0f, 0f),
            ObjectAnimator.ofFloat(target, "pivotY", offsetY, offsetY, offsetY, offsetY, offsetY)
        )
    }
}
