/*
 * Pairs WaitShipModule with the bindings AppComponent exposes through provision methods.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.WaitShipModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.WaitShipFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** WaitShipFragment's component (Dagger writes DaggerWaitShipComponent) */
@FragmentScope
@Component(modules = [WaitShipModule::class], dependencies = [AppComponent::class])
interface WaitShipComponent {
    fun inject(fragment: WaitShipFragment)
}
