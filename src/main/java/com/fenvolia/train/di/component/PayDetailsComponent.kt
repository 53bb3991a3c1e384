/*
 * Fragment-scoped Dagger graph joining PayDetailsModule with AppComponent's exposed bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PayDetailsModule
import com.fenvolia.train.mvp.ui.fragment.home.pay.PayDetailsFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [PayDetailsModule::class], dependencies = [AppComponent::class])
interface PayDetailsComponent {
    fun inject(fragment: PayDetailsFragment)
}
