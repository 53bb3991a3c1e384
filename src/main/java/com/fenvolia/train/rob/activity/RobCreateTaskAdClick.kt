/*
 * Handles a tapped ad by opening the web view route with the ad's jumpUrl under the key web_url.
 */
package com.fenvolia.train.rob.activity

import androidx.core.os.bundleOf
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.ext.navigation

internal class RobCreateTaskAdClick(private val activity: RobCreateTaskActivity) :
    (Ad, Int) -> Unit {
    override fun invoke(ad: Ad, i: Int) {
        val jumpUrl: String? = ad.jumpUrl
        // An ad without a jump URL does nothing when tapped.
        if (jumpUrl != null) {
            "/web/WebViewActivity".navigation(
                activity, bundleOf("web_url" to jumpUrl)
            )
        }
    }
}
