/*
 * Declares a callback type whose only member, invoke, takes no arguments and returns nothing.
 */
package com.fenvolia.train.commonservice.card

interface ReaConnect {
    fun invoke()
}
