/*
 * Hosts the coupon manager screen: the base activity inflates the layout from layoutId, then
 * initView adds a new CouponManagerFragment into the flFragment container. createObserver
 * registers nothing, so the screen's behaviour comes from that fragment.
 */
package com.fenvolia.train.coupon.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FragmentUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.databinding.ActivityCouponManagerNewBinding
import com.fenvolia.train.coupon.viewmodel.CouponManagerViewModel

/**
 * ARouter opens this activity by this path string.
 */
@Route(path = "/coupon/CouponManagerActivity")
class  CouponManagerNewActivity :BaseActivityNew<CouponManagerViewModel, ActivityCouponManagerNewBinding>(){

    override fun layoutId(): Int = R.layout.activity_coupon_manager_new

    override fun initView(savedInstanceState: Bundle?) {
        // Places the coupon manager fragment into the activity's container
        FragmentUtils.add(supportFragmentManager, CouponManagerFragment.newInstance(), mDatabind.flFragment.id)
    }

    override fun createObserver() {

    }

}
