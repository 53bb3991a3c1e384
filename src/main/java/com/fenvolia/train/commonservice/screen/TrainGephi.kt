/*
 * Wraps one mutable string list, empty by default rather than null.
 */
package com.fenvolia.train.commonservice.screen

data class TrainGephi(
    val gephi: ArrayList<String> = ArrayList()
)
