/*
 * Shows a centred popup holding one image loaded from url and sized from dp values the caller
 * supplies. Tapping the image runs the optional skip callback and then closes through
 * smartDismiss. Tapping the close icon only dismisses, without running skip.
 */
package com.fenvolia.train.mine.app.widget

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.widthAndHeight
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.mine.R

class UserVipPop(
    context: Context,
    private val url: String?=null,
    private val popUpImageWide: Int? =null,
    private val popUpImageHigh: Int? =null,
    private val skip: (() -> Unit)? = null) : BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val ivImg = findViewById<ImageView>(R.id.iv_uvp_img)
        // A missing width or height falls back to 0 dp, so popUpImageWide = 300 gives dp2px(300f)
        // pixels while null gives 0.
        ivImg.widthAndHeight(
            SizeUtils.dp2px(popUpImageWide?.toFloat() ?: 0f),
            SizeUtils.dp2px(popUpImageHigh?.toFloat() ?: 0f)
        )
        ivImg.loadImage(url,placeholder = R.drawable.banner_dialog_placeholder)
        ivImg.onClick {
            skip?.invoke()
            smartDismiss()

        }
        findViewById<ImageView>(R.id.iv_uvp_close).onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.user_vip_pop
    }
}
