/*
 * Each implementation turns a view into the animators that animate it.
 */
package app.animation

import android.animation.Animator
import android.view.View

interface ViewAnimator {
  fun createAnimators(view: View): Array<Animator>
}
