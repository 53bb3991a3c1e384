@file:JvmName("ServiceEnabledHolder")

package com.fenvolia.train.card.service

/**
 * Flag shared by the card service, true by default.
 */
var enabled: Boolean = true
