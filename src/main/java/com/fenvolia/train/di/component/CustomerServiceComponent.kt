/*
 * Injects CustomerServiceFragment from CustomerServiceModule, AppComponent and a
 * CustomerServiceView given to the builder rather than provided by a module.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.core.contract.CustomerServiceView
import com.fenvolia.train.di.module.CustomerServiceModule
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.CustomerServiceFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(modules = [CustomerServiceModule::class], dependencies = [AppComponent::class])
interface CustomerServiceComponent {
    fun inject(fragment: CustomerServiceFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        // The passed view becomes a binding of the graph, and because its type is non-null, view
        // must be called before build().
        @BindsInstance
        fun view(view: CustomerServiceView): Builder
        fun build(): CustomerServiceComponent
    }
}
