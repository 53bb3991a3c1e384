/*
 * Holds a single lostId, and its 0L default allows building it with no arguments.
 */
package com.fenvolia.train.app.entity.request

data class ExpressOrderRequest(var lostId: Long = 0L)
