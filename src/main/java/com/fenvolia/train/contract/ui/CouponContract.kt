package com.fenvolia.train.contract.ui

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** View side of my coupons (mine.mycoupon.CouponFragment): the pager of its three tabs, the IView members alone. */
interface CouponView : IView

/** Model side of my coupons: it makes no requests of its own. */
interface CouponContractModel : IModel
