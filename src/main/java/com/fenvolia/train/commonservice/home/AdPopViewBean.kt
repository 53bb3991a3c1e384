/*
 * Bundles the data for an advert pop-up as a BasePopViewEntry, the type showTicketSuccessPopView
 * takes to show it.
 */
package com.fenvolia.train.commonservice.home

import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonservice.advert.IAdvertService

/**
 * Only iAdvertService must be passed; the other fields default to null or 0L, and the listener
 * receives the tapped Ad.
 */
class AdPopViewBean(
    val iAdvertService: IAdvertService?,
    //数据
    val adResponse: AdResponse? = null,
    //广告弹层需要展示的位置type值
    val pageType: String? = null,
    val orderId: String? = null,
    //弹层展示时间，毫秒数
    val timeShow: Long = 0L,
    val onBannerItemClickListener: ((ad: Ad) -> Unit?)? = null
) : BasePopViewEntry()
