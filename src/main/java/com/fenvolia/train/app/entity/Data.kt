/*
 * Pairs an optional coupon with an optional click flag, both defaulting to null.
 */
package com.fenvolia.train.app.entity

import com.fenvolia.train.app.entity.response.CanUse

data class Data(
	val isClick: Boolean?= null,
	val coupon: CanUse?= null
)
