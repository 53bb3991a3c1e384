/*
 * Slides a view up into place: translationY runs from the view's own measured height to 0 over 400
 * ms, easing out with factor 1.3.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class TranslateYAnimator : ViewAnimator {
  override fun createAnimators(view: View) =
      arrayOf<Animator>(
          ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
          })
}
