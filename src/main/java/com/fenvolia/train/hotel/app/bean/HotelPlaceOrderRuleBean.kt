package com.fenvolia.train.hotel.app.bean

import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonservice.hotel.response.RatePlan

/**
 * @Description 产品展开该句
 */
open class HotelPlaceOrderRuleBean(override var titleText:String? = null,
                                   var cannotCancelText: String? = null,
                                   val mRatePlan: RatePlan? = null,
                                   val num:Int = 0,
                                   var isCancel:Boolean = false): BasePopViewEntry()
