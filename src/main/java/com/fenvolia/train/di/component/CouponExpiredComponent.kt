package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CouponExpiredModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponExpiredFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the expired-coupons tab. */
@FragmentScope
@Component(modules = [CouponExpiredModule::class], dependencies = [AppComponent::class])
interface CouponExpiredComponent {
    fun inject(fragment: CouponExpiredFragment)

    companion object {
        /** the screen builds the component through this name */
        fun builder(): DaggerCouponExpiredComponent.Builder = DaggerCouponExpiredComponent.builder()
    }
}
