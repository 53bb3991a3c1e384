package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CouponModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponExchangeFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the coupon exchange. */
@FragmentScope
@Component(modules = [CouponModule::class], dependencies = [AppComponent::class])
interface CouponComponent2 {
    fun inject(fragment: CouponExchangeFragment)

    companion object {
        /** the screen builds the component through this name */
        fun builder(): DaggerCouponComponent2.Builder = DaggerCouponComponent2.builder()
    }
}
