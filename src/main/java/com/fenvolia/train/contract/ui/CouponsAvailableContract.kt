package com.fenvolia.train.contract.ui

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** View side of one page of the coupon choice (usable or unusable coupons), the IView members alone. */
interface CouponsAvailableView : IView

/** Model side of one page of the coupon choice: it makes no requests. */
interface CouponsAvailableContractModel : IModel
