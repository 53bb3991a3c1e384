@file:JvmName("FragmentEnabledHolder")

package com.fenvolia.train.card.fragment

/**
 * Flag shared by the card fragments, true by default.
 */
var enabled: Boolean = true
