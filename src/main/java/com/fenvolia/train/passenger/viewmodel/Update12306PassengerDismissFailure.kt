/*
 * Failure handler that ignores the Throwable and only runs the dismiss callback.
 */
package com.fenvolia.train.passenger.viewmodel

class Update12306PassengerDismissFailure(private val dismiss: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        dismiss.invoke()
    }
}
