/*
 * Supplies CouponUsedFragment from CouponUsedModule and the AppComponent dependency, using the
 * default DaggerCouponUsedComponent builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CouponUsedModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponUsedFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the used-coupons tab. */
@FragmentScope
@Component(modules = [CouponUsedModule::class], dependencies = [AppComponent::class])
interface CouponUsedComponent {
    fun inject(fragment: CouponUsedFragment)
}
