/*
 * Builds the screen's object graph from the app-wide component and the screen's module, then
 * injects the screen; objects marked with the fragment scope are made once per built component.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket.di.component

import com.fenvolia.train.mvp.ui.fragment.home.ticket.di.module.TicketCustomerServiceModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.mvp.ui.fragment.TicketCustomerServiceFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the add-on service choice screen. */
@FragmentScope
@Component(modules = [TicketCustomerServiceModule::class], dependencies = [AppComponent::class])
interface FragmentComponent {
    fun inject(fragment: TicketCustomerServiceFragment)

    /** the builder under the names the screen calls */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        // Required, because the module needs the view in its constructor and so cannot be made by
        // Dagger.
        fun module(module: TicketCustomerServiceModule): Builder

        fun build(): FragmentComponent
    }
}
