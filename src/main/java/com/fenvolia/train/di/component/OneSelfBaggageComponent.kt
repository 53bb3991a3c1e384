/*
 * Fragment-scoped Dagger graph for OneSelfBaggageFragment, built only through the declared builder
 * below with an AppComponent and a module.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.OneSelfBaggageModule
import com.fenvolia.train.mvp.ui.fragment.baggage.OneSelfBaggageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [OneSelfBaggageModule::class], dependencies = [AppComponent::class])
interface OneSelfBaggageComponent {
    fun inject(fragment: OneSelfBaggageFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        // Callers pass the module through module, not the generated oneSelfBaggageModule name.
        fun module(module: OneSelfBaggageModule): Builder

        fun build(): OneSelfBaggageComponent
    }
}
