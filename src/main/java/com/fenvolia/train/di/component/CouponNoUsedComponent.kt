/*
 * Fills CouponNoUsedFragment's @Inject members from CouponNoUsedModule and AppComponent, through
 * Dagger's default builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CouponNoUsedModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponNoUsedFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the unused-coupons tab. */
@FragmentScope
@Component(modules = [CouponNoUsedModule::class], dependencies = [AppComponent::class])
interface CouponNoUsedComponent {
    fun inject(fragment: CouponNoUsedFragment)
}
