/*
 * Grows a view to full size. createAnimators returns two decelerating 300 ms animators, one for
 * scaleX and one for scaleY, each going from `from` (default 0.5) to 1. They share a duration and
 * an interpolator, so when played together both axes scale evenly.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(private val from: Float = defaultFrom) : ViewAnimator {
  override fun createAnimators(view: View) = arrayOf<Animator>(
          ObjectAnimator.ofFloat(view, "scaleX", from, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
          },
          ObjectAnimator.ofFloat(view, "scaleY", from, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
          }
  )

  companion object {
    private const val defaultFrom = 0.5f
  }
}
