/*
 * Fragment-scoped Dagger graph from PasswordFreePaymentModule and the bindings AppComponent
 * exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PasswordFreePaymentModule
import com.fenvolia.train.mvp.ui.fragment.mine.PasswordFreePaymentFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [PasswordFreePaymentModule::class], dependencies = [AppComponent::class])
interface PasswordFreePaymentComponent {
    fun inject(fragment: PasswordFreePaymentFragment)
}
