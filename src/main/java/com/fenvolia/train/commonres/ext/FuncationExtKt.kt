/*
 * Runs notNullAction with the value as receiver, otherwise runs nullAction.
 */
package com.fenvolia.train.commonres.ext

inline fun <T> T?.notNull(notNullAction: T.() -> Unit, nullAction: () -> Unit) {
    if (this != null) {
        notNullAction(this)
    } else {
        nullAction()
    }
}
