/*
 * Wraps a no-argument lambda so that invoking this object runs it.
 */
package com.fenvolia.train.ticket.viewmodel

class ChangeOrderPriceAction(private val action: () -> Unit) :() -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
