/*
 * Handles a tap on a banner ad. It reports the click to analytics with the ad's fields and its
 * position, tells the advert service about the click, and then, if the ad has a jump URL, either
 * shows the coupon popup or opens the web view. It is a function object over the ad and its list
 * index, so it can be passed wherever an (Ad, Int) click callback is expected.
 */
package com.fenvolia.train.hotel.viewmodel

import androidx.core.os.bundleOf

import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.sensors.ScBannerClickBean
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.hotel.app.widget.HotelBottomCouponPopView

internal class BannerClickHandler(
    private val iAdvertService: IAdvertService,
    private val viewModel: HotelSearchViewModel,
    private val pageType: String,
    private val couponView: HotelBottomCouponPopView,
    private val activity: BaseActivityNew<*, *>
) : (Ad, Int) -> Unit {
    override fun invoke(ad: Ad, position: Int) {
        ScDataAPIUtil.bannerSensorsData(ScBannerClickBean().apply {
            banner_belong_area = "\u4fe1\u606f\u6761Banner"
            // The list index is zero-based but the reported rank is one-based, so index 0 becomes
            // rank 1.
            banner_rank = position + 1
            page_type = pageType
            // Missing ad fields fall back to an empty string or 0L, so none of these inputs to the
            // bean are null.
            banner_name = BannerUtil.getBannerType(ad.bizType ?: "")
            banner_id = ad.id
            activity_name = ad.bizName ?: ""
            activity_id = ad.bizId ?: 0L
            url = ad.jumpUrl
        })
        iAdvertService.onClickBanner(viewModel, ad.id)

        // With no jump URL nothing opens, but the click has already been tracked and reported
        // above.
        ad.jumpUrl?.let {
            when (ad.jumpType) {
                // jump type 2 opens the coupon popup instead of a web page
                2 -> {
                    couponView.setUrl(it)
                    couponView.showPopupView(activity).toggle()
                }
                else -> {
                    "/web/WebViewActivity".navigation(
                        activity,
                        bundleOf("web_url" to it)
                    )
                }
            }
        }
    }
}
