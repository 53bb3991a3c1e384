/*
 * Fragment-scoped Dagger graph for HelpCenterInfoFragment, built through a declared builder that
 * needs the AppComponent and a HelpCenterInfoModule instance.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.HelpCenterInfoModule
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.HelpCenterInfoFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [HelpCenterInfoModule::class], dependencies = [AppComponent::class])
interface HelpCenterInfoComponent {
    fun inject(fragment: HelpCenterInfoFragment)

    /**
     * The generated builder implements this interface, so callers use appComponent and module, not
     * the default helpCenterInfoModule name.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun module(module: HelpCenterInfoModule): Builder
        fun build(): HelpCenterInfoComponent
    }
}
