/*
 * One settings row. Only isOpen can change after construction.
 */
package com.fenvolia.train.setting.app.bean

data class PrivateSettingBean(

  val titleStr: String,
  val subTitleStr: String? = null,
  var isOpen: Boolean = false,
  val type: Int = 1
)
