package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.AllTicketModule
import com.fenvolia.train.mvp.ui.fragment.mine.myticket.AllTicketFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the all-tickets tab of my tickets. */
@FragmentScope
@Component(modules = [AllTicketModule::class], dependencies = [AppComponent::class])
interface AllTicketComponent {
    fun inject(fragment: AllTicketFragment)

    companion object {
        /** the screen builds the component through this name */
        fun builder(): Builder = DaggerAllTicketComponent.builder()
    }

    /** the builder under the names the screen calls */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun module(module: AllTicketModule): Builder

        fun build(): AllTicketComponent
    }
}
