/*
 * Sets up an image carousel from an ad response, fetches ad data and reports ad clicks through
 * view-model requests. initBanner builds an AdBannerAdapter over the response's ad list, sets the
 * loop timing and lifecycle binding, adds a dot indicator when there is more than one ad, and
 * starts the carousel. The adapter forwards each image tap as a position to a callback that
 * initBanner installs. That callback reads the tapped Ad, sends an analytics event chosen by
 * bannerBelongArea and pageType, then calls the caller's listener. onAdBanner writes fetched
 * responses into the caller's LiveData, while onClickBanner sends a request and drops its result.
 */
package com.fenvolia.train.advert.component.service

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvolia.train.advert.R
import com.fenvolia.train.advert.adapter.ImageHolder
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.realCity
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.commonservice.repository.AdvertRepository
import com.fenvolia.train.commonsdk.sensors.ScBannerClickBean
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonsdk.sensors.ScPopClickBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The Route annotation registers this class under the given path, so ARouter can look it up as the
 * IAdvertService provider.
 */
@Route(path = "/advert/service/IAdvertServiceImpl")
class IAdvertServiceImpl : IAdvertService {

    /**
     * 初始化banner
     * @param owner 生命周期
     * @param bannerView 布局
     * @param response 请求结果
     * @param pageType 页面类型
     * @param placeholder 站位图
     * @param onBannerItemClickListener 点击
     */
    @Suppress("UNCHECKED_CAST")
    override fun initBanner(
        owner: LifecycleOwner,
        bannerView: Banner<*, *>,
        response: AdResponse?,
        pageType: String,
        bannerBelongArea: String,
        placeholder: Int,
        onBannerItemClickListener: ((Ad, Int) -> Unit)?,
    ) {
        // A null response or list gives an empty adapter and no indicator, because the size check
        // below counts null as zero.
        val adList = response?.adList
        // ViewPager2 keeps up to three pages alive on each side of the visible one.
        bannerView.viewPager2?.offscreenPageLimit = 3

        //设置轮播时间
        bannerView.setLoopTime((response?.second ?: "1").toLong()*1000 + 500)
        // The loop interval set above is the response's second value times 1000 plus 500 ms. The
        // default "1" gives 1500 ms, and "3" gives 3500 ms.
        bannerView.isAutoLoop(true)

        //设置banner
        bannerView.addBannerLifecycleObserver(owner)

        // The adapter takes the ad list, or a new empty list. The placeholder is shown while each
        // image loads.
        val adapter = AdBannerAdapter(
            bannerView.context,
            adList?: arrayListOf(),
            placeholder = placeholder
        )

        // This cast is what the Suppress annotation covers: bannerView is declared with wildcard
        // types, so setAdapter would not accept AdBannerAdapter without it.
        with(bannerView) {
            (this as Banner<Ad, AdBannerAdapter>).setAdapter(adapter)
            // The indicator is only set up for two or more ads. With one ad or none, no dots are
            // shown.
            if ((adList?.size ?: 0) > 1) {
                setIndicator(CircleIndicator(context))
                setIndicatorNormalColor(Color.parseColor("#99FFFFFF"))
                setIndicatorSelectedColor(Color.WHITE)
                // The normal and selected widths are both 4dp, so every dot has the same size.
                setIndicatorWidth(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f))
                setIndicatorHeight(SizeUtils.dp2px(4f))
                setIndicatorSpace(SizeUtils.dp2px(5f))
                // With infinite looping, currentItem counts extra boundary pages. getRealPosition
                // maps it to an index below realCount before the indicator selects that dot.
                indicator?.onPageSelected(
                    BannerUtils.getRealPosition(
                        bannerView.isInfiniteLoop,
                        bannerView.currentItem,
                        bannerView.realCount
                    )
                ) // 调这个方法，来同步刷新 indicator 的数据
            }
            start()
        }
        // The position comes from onBindView, and the Ad is read back from the banner adapter's
        // data at that index.
        adapter.itemClickListener = { position ->
            val ad = bannerView.adapter?.getData(position) as Ad
            val city = realCity

            if ("首页弹窗广告" == bannerBelongArea) {
                //弹窗埋点
                ScPopClickBean().apply {
                    this.page_type = pageType
                    this.banner_name = BannerUtil.getBannerType(ad.bizType ?: "")
                    this.banner_id = ad.id
                    this.city_id = city.regionCode.toLong()
                    this.city_name = city.regionName
                    this.activity_name = ad.bizName ?: ""
                    // A missing bizName becomes "" and a missing bizId becomes 0, in both event
                    // types.
                    this.activity_id = ad.bizId ?: 0
                    this.url = ad.jumpUrl
                    ScDataAPIUtil.popSensorsData(this)
                }
            } else {
                // For page type "酒店首页" no analytics event is sent, but the caller's listener below
                // still runs.
                when (pageType) {
                    "酒店首页" -> {
                    }
                    else -> {
                        ScBannerClickBean().apply {
                            this.banner_belong_area = bannerBelongArea
                            // The rank is one-based, so the first slide reports 1.
                            this.banner_rank = position + 1
                            this.page_type = pageType
                            this.banner_name = BannerUtil.getBannerType(ad.bizType ?: "")
                            this.banner_id = ad.id
                            this.city_id = city.regionCode.toLong()
                            this.city_name = city.regionName
                            this.activity_name = ad.bizName ?: ""
                            this.activity_id = ad.bizId ?: 0
                            this.url = ad.jumpUrl
                            ScDataAPIUtil.bannerSensorsData(this)
                        }
                    }
                }
            }

            onBannerItemClickListener?.invoke(ad, position)
        }
    }

    /**
     * Nothing is set up here; the service keeps no state between calls.
     */
    override fun init(context: Context?) {
    }

    override fun onAdBanner(
        viewModel: BaseViewModel,
        adRequest: AdRequest,
        showLoading: Boolean,
        liveDate: MutableLiveData<ArrayList<AdResponse>>
    ) {
        // The request goes through the view model's helper. Once the awaited response arrives, its
        // data is assigned to liveDate.value on the calling scope.
        viewModel.rxHttpRequestNew {
            onRequest = {
                liveDate.value = AdvertRepository.onAdBanner(adRequest).await().data
            }
            // showLoading maps to loading type 1, and otherwise to 0.
            loadingType = if (showLoading) 1 else 0
            requestCode = "/v1/operation/app/api/ad/get"
        }
    }

    /**
     * Reports a click for the given ad id. The returned data is read and then discarded.
     */
    override fun onClickBanner(baseViewModel: BaseViewModel, id: Long) {
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                AdvertRepository.onAdBannerClick(id).await().data
            }
            requestCode = "/v1/operation/app/api/ad/%s"
        }
    }

    class AdBannerAdapter(
        private val context: Context,
        datas: ArrayList<Ad>,
        private val placeholder: Int
    ) : BannerAdapter<Ad, ImageHolder>(datas) {

       /**
        * initBanner sets this after building the adapter. Until then, the safe call below makes
        * taps do nothing.
        */
       var itemClickListener: ((Int) -> Unit)? = null

        override fun onBindView(
            holder: ImageHolder,
            data: Ad?,
            position: Int,
            size: Int
        ) {
            // Load errors are caught and printed, so a failing image still lets the click listener
            // below be attached.
            runCatching {
                Glide.with(context)
                    .load(data?.adPic?.trim().checkUrl("https://img.example"))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerInside()
                    .placeholder(placeholder)
                    .optionalFitCenter()
                    .into(holder.imageView)
            }.onFailure {
                it.printStackTrace()
            }
            // Each bind replaces the click listener on the recycled view, so a tap reports the
            // position from the latest bind.
            holder.imageView.onClick {
                itemClickListener?.invoke(position)
            }
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
            // parent must not be null, and the layout's root must be an ImageView, since both this
            // cast and ImageHolder cast it.
            val imageView = BannerUtils.getView(parent!!, R.layout.advert_banner_image) as ImageView
            return ImageHolder(imageView)
        }
    }
}
