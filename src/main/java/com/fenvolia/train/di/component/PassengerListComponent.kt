/*
 * Fragment-scoped Dagger graph for PassengerListFragment, reached through a builder the interface
 * hands out with the AppComponent and module.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PassengerListModule
import com.fenvolia.train.mvp.ui.fragment.PassengerListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [PassengerListModule::class], dependencies = [AppComponent::class])
interface PassengerListComponent {
    fun inject(fragment: PassengerListFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        // The generated builder implements this interface, so callers must use these names.
        fun passengerListModule(module: PassengerListModule): Builder
        fun build(): PassengerListComponent
    }

    companion object {
        /**
         * Resolves only once Dagger has generated DaggerPassengerListComponent.
         */
        fun builder(): Builder = DaggerPassengerListComponent.builder()
    }
}
