/*
 * Holds three nullable fields, all defaulting to null.
 */
package com.fenvolia.train.app.entity

data class WebUser(
  val token: String? = null,
  val memberId: String? = null,
  val olderFlag: Int? = null
)
