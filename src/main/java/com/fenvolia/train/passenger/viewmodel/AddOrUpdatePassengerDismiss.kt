/*
 * Wraps a dismiss lambda so that each invoke simply runs it once.
 */
package com.fenvolia.train.passenger.viewmodel

class AddOrUpdatePassengerDismiss(private val dismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        dismiss.invoke()
    }


}
