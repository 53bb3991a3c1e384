/*
 * Fragment-scoped Dagger graph for PayResultFragment, built through a declared builder taking the
 * AppComponent and a PayResultModule.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PayResultModule
import com.fenvolia.train.mvp.ui.fragment.home.pay.PayResultFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [PayResultModule::class], dependencies = [AppComponent::class])
interface PayResultComponent {
    fun inject(fragment: PayResultFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        // Named fragmentModule here; the generated builder offers no payResultModule setter.
        fun fragmentModule(module: PayResultModule): Builder
        fun build(): PayResultComponent
    }
}
