/*
 * Callback singleton whose invoke does nothing, for places that need an action but no reaction.
 */
package com.fenvolia.train.ticket.activity

object CreateObserverNoOpAction : (() -> Unit) {
    override fun invoke() {
        // 不做任何处理
    }
}
