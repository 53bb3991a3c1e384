/*
 * An empty view model that adds no state or behaviour to BaseViewModel.
 */
package com.fenvolia.train.coupon.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CouponUsedViewModel : BaseViewModel() {
}
