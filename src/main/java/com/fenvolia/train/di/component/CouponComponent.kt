package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CouponModule2
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of my coupons (the pager of its three tabs). */
@FragmentScope
@Component(modules = [CouponModule2::class], dependencies = [AppComponent::class])
interface CouponComponent {
    fun inject(fragment: CouponFragment)
}
