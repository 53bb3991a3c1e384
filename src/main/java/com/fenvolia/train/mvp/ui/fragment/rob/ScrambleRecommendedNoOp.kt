/*
 * A no-argument callback that does nothing, for callers that need an empty action.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

private object ScrambleRecommendedNoOp : () -> Unit {
    override fun invoke() {

    }
}
