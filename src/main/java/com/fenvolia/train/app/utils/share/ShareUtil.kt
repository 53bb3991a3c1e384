package com.fenvolia.train.app.utils.share

import android.app.Activity
import com.fenvolia.train.app.entity.WebShare
import com.fenvolia.train.commonres.share.ShareUtil as Shares
import com.fenvolia.train.commonres.bean.web.WebShare as Share

/**
 * The older generation's shares (a web page's share data, a link): through the program's ShareUtil.
 * shareType() is the type of the last share started, which the page is told with its result.
 */
class ShareUtil(activity: Activity) {
    private val shares = Shares(activity, APP_ID)

    private fun Share(webShare: WebShare) = Share(
        webShare.type, webShare.dataType, webShare.title, webShare.desc, webShare.link,
        webShare.imageData, webShare.imgUrl, 0, webShare.shareResult
    )

    fun shareToWechat(webShare: WebShare) {
        lastType = webShare.type
        shares.weChatShare(Share(webShare))
    }

    fun shareToWechatGroup(webShare: WebShare) = shareToWechat(webShare)

    fun shareToWechatCircle(webShare: WebShare) {
        lastType = webShare.type
        shares.weChatCircleShare(Share(webShare))
    }

    fun share(url: String) = shares.phoneVerification(url)

    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
        private var lastType: String? = null

        @JvmStatic
        fun shareType(): String? = lastType
    }
}
