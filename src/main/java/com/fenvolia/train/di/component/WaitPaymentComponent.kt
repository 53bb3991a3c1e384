/*
 * Pairs WaitPaymentModule with AppComponent; scoped bindings are created once per built component
 * and dropped with it.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.WaitPaymentModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.WaitPaymentFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** WaitPaymentFragment's component (Dagger writes DaggerWaitPaymentComponent) */
@FragmentScope
@Component(modules = [WaitPaymentModule::class], dependencies = [AppComponent::class])
interface WaitPaymentComponent {
    fun inject(fragment: WaitPaymentFragment)
}
