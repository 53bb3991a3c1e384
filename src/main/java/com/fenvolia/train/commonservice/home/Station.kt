/*
 * Holds two nullable strings, name and showName, both defaulting to null.
 */
package com.fenvolia.train.commonservice.home

data class Station constructor(
    val name: String? = null,
    val showName: String? = null,
)
