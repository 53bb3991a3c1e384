/*
 * Adapts a dismiss callback into a no-argument function object that forwards every call.
 */
package com.fenvolia.train.passenger.viewmodel

class AddOrUpdate12306PassengerDismiss(private val dismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        dismiss.invoke()
    }
}
