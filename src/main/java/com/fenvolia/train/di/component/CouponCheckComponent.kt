/*
 * Injects CouponCheckFragment from CouponCheckModule and the AppComponent, which the default
 * generated builder must receive before build().
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CouponCheckModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponCheckFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the coupon choice for an order. */
@FragmentScope
@Component(modules = [CouponCheckModule::class], dependencies = [AppComponent::class])
interface CouponCheckComponent {
    fun inject(fragment: CouponCheckFragment)
}
