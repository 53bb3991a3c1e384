/*
 * Shows a bottom popup with two share targets and a cancel action. Both share buttons pass the
 * same shareBean.webShare to shareBean.shareUtil and differ only in the method called. Every
 * option closes the popup afterwards.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.app.Activity
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.ShareBean
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView

class SharePopView(val activityContext: Activity, private val shareBean: ShareBean) :
    BaseBottomPopupView(activityContext) {


    override fun getImplLayoutId(): Int = R.layout.dialog_share

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.iv_share_wechat).onClick {
            // The share call runs before dismiss, so the popup stays open until that call returns.
            shareBean.shareUtil.weChatShare(shareBean.webShare)
            dismiss()
        }
        findViewById<TextView>(R.id.iv_share_wechat_circle).onClick {
            shareBean.shareUtil.weChatCircleShare(shareBean.webShare)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_share_cancel).onClick {
            dismiss()
        }
    }
}
