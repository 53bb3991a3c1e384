@file:JvmName("SingleSelectDialogKt")

package com.fenvolia.train.app.widget.dialog

/**
 * This is -1, one below START_TIME, and marks "nothing chosen". A top-level const may refer to a
 * const declared later.
 */
const val DEFAULT = START_TIME - 1

const val START_TIME = 0

const val ARRIVE_TIME = 1

const val SPEED_FIRST = 2

const val DISTANCE_FIRST = 3
