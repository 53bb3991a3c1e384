@file:JvmName("SingleSelectDialogKt")

package com.fenvolia.train.app.widget.dialog

const val START_TIME = 0

/**
 * This is -1, one below START_TIME, and marks "nothing chosen".
 */
const val DEFAULT = START_TIME - 1

const val ARRIVE_TIME = 1

const val SPEED_FIRST = 2

const val DISTANCE_FIRST = 3
