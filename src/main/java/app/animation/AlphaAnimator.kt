/*
 * Fades a view in: createAnimators returns one linear 300 ms animator that takes alpha from `from`
 * (default 0) up to fully opaque.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimator @JvmOverloads constructor(private val from: Float = defaultFrom) : ViewAnimator {
  override fun createAnimators(view: View) =
      arrayOf<Animator>(
          ObjectAnimator.ofFloat(view, "alpha", from, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
          })

  companion object {
    private const val defaultFrom = 0f
  }
}
