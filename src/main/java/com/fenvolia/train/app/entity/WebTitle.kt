/*
 * Fields default to null, except type ("0") and both boolean flags (true).
 */
package com.fenvolia.train.app.entity

data class WebTitle(
  val code: String? = null,
  val title: String? = null,
  val actName: String? = null,
  val url: String? = null,
  val type: String? = "0",
  val isShow: Boolean = true,//是否显示
  val isBan: Boolean = true,
)
