/*
 * Pairs TicketUpdatExplainModule with AppComponent; Dagger generates
 * DaggerTicketUpdatExplainComponent with a default builder that takes both.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketUpdatExplainModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketUpdatExplainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket change explanation screen. */
@FragmentScope
@Component(modules = [TicketUpdatExplainModule::class], dependencies = [AppComponent::class])
interface TicketUpdatExplainComponent {
    fun inject(fragment: TicketUpdatExplainFragment)
}
