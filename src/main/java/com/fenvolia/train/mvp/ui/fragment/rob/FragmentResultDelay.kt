/*
 * Suspends the calling coroutine for 3000 milliseconds without blocking its thread.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

private suspend fun delayFragmentResult(){
    kotlinx.coroutines.delay(3000)
}
