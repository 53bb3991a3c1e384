/*
 * Bottom popup offering two share targets for webShare, both going through one ShareUtil built on
 * the given activity in onCreate. Each share view calls its ShareUtil method and then dismisses.
 * The cancel view only dismisses.
 */
package com.fenvolia.train.app.widget

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.fenvolia.train.app.entity.WebShare
import com.fenvolia.train.app.utils.share.ShareUtil
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 分享弹窗
 */
class ShareDialog(context: Context, val activity: Activity, val webShare: WebShare) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val shareUtil = ShareUtil(activity)
        findViewById<TextView>(R.id.iv_share_wechat).setOnClickListener {
            shareUtil.shareToWechat(webShare)
            dismiss()
        }
        findViewById<TextView>(R.id.iv_share_wechat_circle).setOnClickListener {
            shareUtil.shareToWechatCircle(webShare)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_share_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_share
}
