/*
 * Error callback that ignores the throwable and only runs dismiss.
 */
package com.fenvolia.train.passenger.viewmodel

internal class UpdateGaoLvPassengerErrorHandler(
    private val dismiss: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        dismiss()
    }
}
