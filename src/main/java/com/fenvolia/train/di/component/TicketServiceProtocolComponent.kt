package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketServiceProtocolModule
import com.fenvolia.train.mvp.ui.fragment.ticket.TicketServiceProtocolFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket service agreement screen. */
@FragmentScope
@Component(modules = [TicketServiceProtocolModule::class], dependencies = [AppComponent::class])
interface TicketServiceProtocolComponent {
    fun inject(fragment: TicketServiceProtocolFragment)

    /** the builder under the names the screen calls */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun module(module: TicketServiceProtocolModule): Builder

        fun build(): TicketServiceProtocolComponent
    }
}
