/*
 * Describes one password-free payment option and whether it is enabled.
 */
package com.fenvolia.train.app.entity

data class PasswordFreePaymentBean(
    var icon: Int? = null,
    var name: String? = null,
    var type: Int? = null,
    var isOpen: Boolean? = null
)
