package com.fenvolia.train.commonres.utils

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * MotionLayout.TransitionListener with empty defaults, so a caller overrides only what it needs.
 */
interface MotionListener : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
