/*
 * Slides a view in from the left: translationX runs from minus the root view's width to 0 over 400
 * ms, easing out with factor 1.8.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideLeftAnimator : ViewAnimator {
  override fun createAnimators(view: View) =
      arrayOf<Animator>(
          ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
          })
}
