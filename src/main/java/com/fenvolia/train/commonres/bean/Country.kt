/*
 * Data record for a country entry; every field has a default, with id being 0.
 */
package com.fenvolia.train.commonres.bean

data class Country(
  val id: Long = 0,
  val name: String? = null,
  val province: String? = null,
  val pinyin: String? = null,
  val code: String? = null,
)
