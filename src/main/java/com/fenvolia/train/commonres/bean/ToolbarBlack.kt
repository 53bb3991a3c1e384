package com.fenvolia.train.commonres.bean

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fenvolia.train.commonres.R

/**
 * What initBlack puts on the shared title bar (public_toolbar): dark title and back mark on a see-through bar
 * (the screen's background shows; callers that want it white say so).
 * Colours are colour resources. The right side shows rightText and/or the rightResId icon when
 * either is set. Back runs backOnClickListener, else the screen's back.
 */
data class ToolbarBlack(
    var title: String? = null,
    @ColorRes var titleColor: Int = R.color._171717,
    @ColorRes var bgColor: Int = R.color.transparent,
    var isShowBack: Boolean = true,
    var rightText: String? = null,
    @ColorRes var rightTextColor: Int = R.color._171717,
    @DrawableRes var rightResId: Int = 0,
    var rightOnClickListener: (() -> Unit)? = null,
    var backOnClickListener: (() -> Unit)? = null,
)
