/*
 * Empty view model; all of its behaviour comes from BaseViewModel.
 */
package com.fenvolia.train.coupon.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CouponExpiredViewModel : BaseViewModel() {
}
