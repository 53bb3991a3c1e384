/*
 * Pairs TicketInformationModule with AppComponent; any @FragmentScope binding in the module must
 * match this component's scope, or Dagger rejects the graph at compile time.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketInformationModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketInformationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket fill-in. */
@FragmentScope
@Component(modules = [TicketInformationModule::class], dependencies = [AppComponent::class])
interface TicketInformationComponent {
    fun inject(fragment: TicketInformationFragment)
}
