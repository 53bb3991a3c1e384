/*
 * Binds the home banner row: it finds the Banner view in the item layout and passes it, with the
 * layout module's ad list and a click callback, to the advert service's initBanner. On a click,
 * the ad's id is reported through the service and the ad's jump URL is written into the view
 * model's cityName LiveData. If there is no advert service, nothing is bound.
 */
package com.fenvolia.train.home.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.ItemBannerBean
import com.fenvolia.train.home.fragment.HomePageFragment
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter

/**
 * 首页banner及广告位
 */
class BannerAdItemBinder(
    private val homePageFragment: HomePageFragment,
    private val homePageViewModel: HomePageViewModel,
    private val advertService: IAdvertService?
) : QuickItemBinder<ItemBannerBean>() {

    override fun convert(holder: BaseViewHolder, data: ItemBannerBean) {
        val banner = holder.itemView.findViewById<Banner<AdResponse, BannerImageAdapter<AdResponse>>>(
            R.id.banner_home_item
        )
        val bannerList = data.appLayoutModule.adAppListRes
        // Both resource strings are passed to identify this placement to the service.
        advertService?.initBanner(
            homePageFragment,
            banner,
            bannerList,
            uri = StringUtils.getString(R.string.home_string_home),
            businessId = StringUtils.getString(R.string.home_lunbo)
        ) { view, position ->
            advertService.onClickBanner(homePageViewModel, view.id)
            homePageViewModel.cityName.value = view.jumpUrl
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_banner_item
    }
}
