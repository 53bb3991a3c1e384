/*
 * Pairs an optional centered popup with a mutable integer priority, defaulting to zero.
 */
package com.fenvolia.train.commonres.bean.home

import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

data class DialogParam(var dialog: BaseCenterPopupView? = null, var priority: Int = 0)
