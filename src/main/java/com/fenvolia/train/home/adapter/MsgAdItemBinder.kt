package com.fenvolia.train.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.ItemImageBean
import com.fenvolia.train.home.viewmodel.HomePageViewModel

/**
 * The image ad of the home feed (module 1): the first ad's picture; a tap reports the click to the
 * ad service and hands the ad's link to the page (cityName), which follows it.
 */
class MsgAdItemBinder(
    private val homePageViewModel: HomePageViewModel,
    private val advertService: IAdvertService?
) : QuickItemBinder<ItemImageBean>() {

    override fun getLayoutId(): Int = R.layout.home_msg_ad_item

    override fun convert(holder: BaseViewHolder, data: ItemImageBean) {
        val ad = data.adResponse?.adList?.firstOrNull() ?: return
        loadImage(holder.getView<ImageView>(R.id.iv_home_static_ad), "https://img.cdn.example" + ad.adPic, isCenterCrop = true)
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: ItemImageBean, position: Int) {
        val ad = data.adResponse?.adList?.firstOrNull() ?: return
        advertService?.onClickBanner(homePageViewModel, ad.id)
        ad.jumpUrl?.let { homePageViewModel.cityName.value = it }
    }
}
