/*
 * Injects CouponsAvailableFragment from CouponsAvailableModule and AppComponent; the builder needs
 * the AppComponent set, or build() throws IllegalStateException.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CouponsAvailableModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponsAvailableFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of one page of the coupon choice. */
@FragmentScope
@Component(modules = [CouponsAvailableModule::class], dependencies = [AppComponent::class])
interface CouponsAvailableComponent {
    fun inject(fragment: CouponsAvailableFragment)
}
