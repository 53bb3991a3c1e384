package com.fenvolia.train.commonres.bean.good

/**
 *
 * @property title String
 * @property isSelect Boolean
 * @constructor
 */
data class CancelReasonResponse(var title: String = "", var isSelect: Boolean = false)
