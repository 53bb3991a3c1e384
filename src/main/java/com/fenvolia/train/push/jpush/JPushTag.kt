package com.fenvolia.train.push.jpush

/**
 * Log tag of the JPush client.
 */
const val TAG = "JPush"
