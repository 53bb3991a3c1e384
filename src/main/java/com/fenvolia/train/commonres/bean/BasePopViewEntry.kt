package com.fenvolia.train.commonres.bean

import android.graphics.drawable.Drawable
import com.fenvolia.train.commonres.R

/**
 * What a common popup shows: title, message, up to three buttons with their labels, colours and
 * listeners, an icon and a background. popEnum (a PopViewEnum key) tells callers which popup to
 * open for the entry. Subclasses add the fields of their own popups.
 */
open class BasePopViewEntry(
    open var popEnum: Int = PopViewEnum.Base.key,
    open var titleText: String? = null,
    open var drawable: Drawable? = null,
    open var messageText: String? = null,
    open var messageTextColor: Int? = null,
    open var leftText: String? = null,
    open var rightText: String? = null,
    open var singleText: String? = null,
    open var leftTextColor: Int = R.color.c_909399,
    open var rightTextColor: Int = R.color._007aff,
    open var isHtml: Boolean = false,
    open var background: Drawable? = null,
    open var leftClickListener: (() -> Unit)? = null,
    open var singleClickListener: (() -> Unit)? = null,
    open var rightClickListener: (() -> Unit)? = null
)
