/*
 * Wraps one list of strings under the field gephi.
 */
package com.fenvolia.train.app.entity.passepart

import java.util.ArrayList

data class TrainGephi(val gephi: ArrayList<String>)
