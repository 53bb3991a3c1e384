/*
 * Holds two entrance on/off flags, each false unless set when constructed.
 */
package com.fenvolia.train.commonres.bean.home

data class SwitchResponse(
    val ownerAccountEntrance: Boolean = false,
    val scrambleEntrance: Boolean = false
)
