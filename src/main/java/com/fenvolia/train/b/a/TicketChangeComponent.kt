package com.fenvolia.train.b.a

import com.fenvolia.train.b.b.TicketChangeModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketChangeFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket change screen. */
@FragmentScope
@Component(modules = [TicketChangeModule::class], dependencies = [AppComponent::class])
interface TicketChangeComponent {
    fun inject(fragment: TicketChangeFragment)

    companion object {
        /** the screen builds the component through this name */
        fun builder(): DaggerTicketChangeComponent.Builder = DaggerTicketChangeComponent.builder()
    }
}
