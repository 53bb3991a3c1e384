/*
 * Injects the timetable fragment from two modules plus AppComponent; the declared Builder has a
 * setter for each, and the companion exposes Dagger's generated builder under this type.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BigScreenModule
import com.fenvolia.train.di.module.TicketTimeTableModule
import com.fenvolia.train.mvp.ui.fragment.TicketTimeTableFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [TicketTimeTableModule::class, BigScreenModule::class], dependencies = [AppComponent::class])
interface TicketTimeTableComponent {
    fun inject(fragment: TicketTimeTableFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun ticketTimeTableModule(module: TicketTimeTableModule): Builder
        // BigScreenModule's bindings join the same graph, so bindings from both modules share this
        // component's scope.
        fun bigScreenModule(module: BigScreenModule): Builder
        fun build(): TicketTimeTableComponent
    }

    companion object {
        fun builder(): Builder = DaggerTicketTimeTableComponent.builder()
    }
}
