/*
 * Sets up ad carousels and reports their clicks to the event tracker. initBanner and
 * initDialogBanner each configure a Banner from an AdResponse: loop interval, lifecycle binding,
 * adapter, and an indicator only when there are several ads. Each then attaches a tap handler that
 * turns the tapped Ad into a BannerBean and passes it to reportBannerClick or reportPopupClick.
 * The pickFirst helpers choose one AdResponse from a list by its numeric type, and requestAds
 * fetches ads through the app's Retrofit repository.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.entity.BannerBean
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.Ad
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.mvp.model.AdApi
import com.fenvolia.train.mvp.ui.adapter.banner.AdBannerAdapter
import com.fenvolia.train.mvp.ui.adapter.banner.AdDialogBannerAdapter
import com.jess.arms.utils.ArmsUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import io.reactivex.Observable
import org.json.JSONObject

object BannerUtil {

    /**
     * Copies all eight BannerBean fields into a JSON object under snake_case keys and tracks it as
     * a BannerClick event.
     */
    fun reportBannerClick(bannerBean: BannerBean) {
        val ret = JSONObject()
        ret.put("page_type",bannerBean.pageType)
        ret.put("banner_belong_area",bannerBean.bannerBelongArea)
        ret.put("banner_name",bannerBean.bannerName)
        ret.put("banner_rank",bannerBean.bannerRank)
        ret.put("banner_id",bannerBean.bannerId)
        ret.put("activity_name",bannerBean.activityName)
        ret.put("activity_id",bannerBean.activityId)
        ret.put("url",bannerBean.url)
        EventTracker.instance.track("BannerClick",ret)
    }

    /**
     * Returns the first response with type 0 in list order, or null when the list is empty or has
     * none.
     */
    fun pickFirstSelectedAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.filter { it.type == 0 }.firstOrNull()
    }

    /**
     * Maps a bizType code to the label used as banner_name; any code other than "0" to "3" gives
     * an empty label.
     */
    fun getAdTypeName(type: String): String = when(type) {
        "0" -> "严选商品"
        "1" -> "电商活动"
        "2" -> "营销活动"
        "3" -> "外链"
        else -> ""
    }

    /**
     * Same first-match rule as above, for type 2.
     */
    fun pickFirstMarketingAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.filter { it.type == 2 }.firstOrNull()
    }

    /**
     * Same first-match rule, for type 4.
     */
    fun pickFirstAdOfType4(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.filter { it.type == 4 }.firstOrNull()
    }

    /**
     * Same first-match rule, for type 3.
     */
    fun pickFirstExternalAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.filter { it.type == 3 }.firstOrNull()
    }

    /**
     * Same first-match rule, for type 1.
     */
    fun pickFirstPromotionAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.filter { it.type == 1 }.firstOrNull()
    }

    fun initBanner(fragment: Fragment, bannerView: Banner<*, *>, response: AdResponse?, pageType: String, bannerBelongArea: String, onBannerItemClickListener: ((position: Int) -> Unit)?) {

        val adList = response?.adList

        // Keeps up to three pages on each side of the visible one built, so nearby ads are ready
        // before they scroll in.
        bannerView.viewPager2?.offscreenPageLimit = 3

        // 轮播时间设定
        bannerView.setLoopTime((response?.second?: "1").toLong() * 1000 + 500)
        // The interval set above is the response's second value in seconds plus 500 ms, e.g. "3"
        // gives 3500 ms. A null response or null second gives 1500 ms.
        bannerView.isAutoLoop(true)

        // 动态绑定生命周期（在activity或fragment的onDestroy时回收资源）
        bannerView.addBannerLifecycleObserver(fragment)

        // 设置adapter
        val bannerAdapter = AdBannerAdapter(fragment.requireContext(), (adList ?: arrayListOf()))
        (bannerView as Banner<Ad, AdBannerAdapter>).setAdapter(bannerAdapter)

        // 设置轮播指示器
        if ((adList?.size ?: 0) > 1) {
            // With zero or one ad no indicator is attached, so the dots appear only for two or
            // more pages.
            bannerView.setIndicator(CircleIndicator(fragment.requireContext()))
            // The ARGB value 0x99 alpha makes unselected dots white at about 60% opacity.
            bannerView.setIndicatorNormalColor(Color.parseColor("#99FFFFFF"))
            bannerView.setIndicatorSelectedColor(Color.WHITE)
            bannerView.setIndicatorWidth(SizeUtils.dp2px(4F), SizeUtils.dp2px(4F))
            bannerView.setIndicatorHeight(SizeUtils.dp2px(4F))
            bannerView.setIndicatorSpace(SizeUtils.dp2px(5F))
            // Syncs the indicator to the current page, mapping the adapter position, which
            // includes extra pages when infinite looping is on, to a real index.
            bannerView.getIndicator()?.onPageSelected(BannerUtils.getRealPosition(bannerView.isInfiniteLoop, bannerView.currentItem, bannerView.realCount))
        }

        // Auto-scrolling starts only after the adapter and indicator are in place.
        bannerView.start()

        // Looks up the Ad at the tapped position and builds a BannerBean from it. The rank is
        // 1-based, so position 0 gives rank 1. Null ids become 0, and the jump URL is appended to
        // a fixed host prefix. The bean is reported, then the position goes to the caller's
        // listener if one was given.
        bannerAdapter.onItemClickListener = { position ->
            val ad = bannerView.adapter?.getData(position) as Ad
            val bannerBean = BannerBean(
                pageType,
                bannerBelongArea,
                getAdTypeName(ad.bizType?: ""),
                (position + 1),
                ad.id ?: 0L,
                ad.bizName?: "",
                ad.bizId ?: 0L,
                "https://ad.example${ad.jumpUrl}"
            )
            reportBannerClick(bannerBean)
            onBannerItemClickListener?.invoke(position)
        }
    }

    /**
     * Sets up the banner the same way as initBanner but uses the dialog adapter. Its click bean
     * gives only named fields, so belong area and rank take BannerBean's defaults, and the click
     * is tracked as PopupClick.
     */
    fun initDialogBanner(fragment: Fragment, bannerView: Banner<*, *>, response: AdResponse?, pageType: String, onBannerItemClickListener: ((position: Int) -> Unit)?) {

        val adList = response?.adList

        bannerView.viewPager2?.offscreenPageLimit = 3

        // 轮播时间设定
        bannerView.setLoopTime((response?.second?: "1").toLong() * 1000 + 500)
        bannerView.isAutoLoop(true)

        // 动态绑定生命周期（在activity或fragment的onDestroy时回收资源）
        bannerView.addBannerLifecycleObserver(fragment)

        // 设置adapter
        val bannerAdapter = AdDialogBannerAdapter(fragment.requireContext(), (adList ?: arrayListOf()))
        (bannerView as Banner<Ad, AdDialogBannerAdapter>).setAdapter(bannerAdapter)

        // 设置轮播指示器
        if ((adList?.size ?: 0) > 1) {
            bannerView.setIndicator(CircleIndicator(fragment.requireContext()))
            bannerView.setIndicatorNormalColor(Color.parseColor("#99FFFFFF"))
            bannerView.setIndicatorSelectedColor(Color.WHITE)
            bannerView.setIndicatorWidth(SizeUtils.dp2px(4F), SizeUtils.dp2px(4F))
            bannerView.setIndicatorHeight(SizeUtils.dp2px(4F))
            bannerView.setIndicatorSpace(SizeUtils.dp2px(5F))
            bannerView.getIndicator()?.onPageSelected(BannerUtils.getRealPosition(bannerView.isInfiniteLoop, bannerView.currentItem, bannerView.realCount))
        }

        // A jumpUrl such as "/a" that isUrl rejects becomes the host prefix plus "/a". A jumpUrl
        // that isUrl accepts is kept unchanged.
        bannerAdapter.onItemClickListener = { position ->
            val ad = bannerView.adapter?.getData(position) as Ad
            val bannerBean = BannerBean(
                pageType,
                bannerName = getAdTypeName(ad.bizType?: ""),
                bannerId = ad.id ?: 0L,
                activityName = ad.bizName?: "",
                activityId = ad.bizId ?: 0L,
                // 相对地址补全为完整链接
                url = if (!PhoneFormatUtils.instance.isUrl(ad.jumpUrl ?: "")) "https://ad.example${ad.jumpUrl}"
                else ad.jumpUrl ?: ""
            )
            reportPopupClick(bannerBean)
            onBannerItemClickListener?.invoke(position)
        }
    }

    /**
     * Returns an Observable for the ads at the given app index. No request is made until a caller
     * subscribes, and the caller chooses the threads.
     */
    fun requestAds(appIndex: Int, context: Context): Observable<BaseResponse<Any>> {
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
            .obtainRetrofitService(AdApi::class.java)
            .getAds(appIndex)
    }

    /**
     * Sends only the six fields a popup bean carries, leaving out belong area and rank, as a
     * PopupClick event.
     */
    fun reportPopupClick(bannerBean: BannerBean) {
        val ret = JSONObject()
        ret.put("page_type",bannerBean.pageType)
        ret.put("banner_name",bannerBean.bannerName)
        ret.put("banner_id",bannerBean.bannerId)
        ret.put("activity_name",bannerBean.activityName)
        ret.put("activity_id",bannerBean.activityId)
        ret.put("url",bannerBean.url)
        EventTracker.instance.track("PopupClick",ret)
    }



}
