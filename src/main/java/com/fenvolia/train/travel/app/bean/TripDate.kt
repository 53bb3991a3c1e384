/*
 * Pairs a selected date with an integer type tag.
 */
package com.fenvolia.train.travel.app.bean

import java.util.Date

/**
 * selectDate defaults to construction time; type must be given.
 */
data class TripDate(var selectDate: Date = Date(), var type: Int)
