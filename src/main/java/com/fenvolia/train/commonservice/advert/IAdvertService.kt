/*
 * Declares a service that fetches ads, binds an ad response into a Banner view and reports ad
 * clicks. Fetched results come back through the supplied MutableLiveData, not a return value.
 * initBanner takes a nullable AdResponse, like the ones BannerUtil returns.
 */
package com.fenvolia.train.commonservice.advert

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonservice.R
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.youth.banner.Banner
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Extends IProvider, so implementations are obtained through ARouter.
 */
interface IAdvertService : IProvider {
    /**
     * 获取广告
     */
    fun onAdBanner(
        model: BaseViewModel,
        request: AdRequest,
        visibility: Boolean = false,
        data: MutableLiveData<ArrayList<AdResponse>>
    )

    /**
     * 初始化Banner
     */
    fun initBanner(
        owner: LifecycleOwner,
        banner: Banner<*, *>,
        response: AdResponse?,
        uri: String,
        businessId: String,
        placeholderRes: Int = R.drawable.banner_placeholder,
        callback: ((Ad, Int) -> Unit)? = null
    )

    /**
     * 广告点击
     */
    fun onClickBanner(model: BaseViewModel, adId: Long)
}
