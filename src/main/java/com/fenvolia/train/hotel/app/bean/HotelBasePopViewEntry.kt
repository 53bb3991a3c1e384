/*
 * Holds the settings for a hotel popup dialog. It overrides the BasePopViewEntry properties with
 * defaults, so callers pass only what differs, and adds three hotel-specific fields. The texts and
 * click listeners default to null.
 */
package com.fenvolia.train.hotel.app.bean

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import java.math.BigDecimal

open class HotelBasePopViewEntry(
    override var popEnum: Int = PopViewEnum.Base.key,
    override var titleText: String? = null,
    override var drawable: Drawable? = null,
    override var messageText: String? = null,
    override var messageTextColor: Int? = null,
    override var leftText: String? = null,
    override var rightText: String? = null,
    override var singleText: String? = null,
    override var leftTextColor: Int = R.color.c_909399,
    override var rightTextColor: Int = R.color._007aff,
    override var isHtml: Boolean = false,
    override var background: Drawable? = ResourceUtils.getDrawable(R.drawable.dialog_bg),
    override var leftClickListener: (() -> Unit)? = null,
    override var singleClickListener: (() -> Unit)? = null,
    override var rightClickListener: (() -> Unit)? = null,
    var messageCenter: String ? = null,
    var messageDes: String? = null,
    val penaltyAmount: BigDecimal = BigDecimal.ZERO,
) : BasePopViewEntry()
