/*
 * Extends BasePopViewEntry with an input hint and a required submit callback; the title, button
 * labels and hint default to string resources, read through StringUtils whenever an instance is
 * built without those arguments.
 */
package com.fenvolia.train.commonservice.user

import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonservice.R

data class PopViewInputBean(
    override var titleText: String? = StringUtils.getString(R.string.enter_your_name),
    override var messageText: String? = null,
    override var leftText: String? = StringUtils.getString(R.string.back),
    override var rightText: String? = StringUtils.getString(R.string.submit),
    var inputHint:String = StringUtils.getString(R.string.enter_your_name),
    val submitAction: (String) -> Unit
) : BasePopViewEntry()
