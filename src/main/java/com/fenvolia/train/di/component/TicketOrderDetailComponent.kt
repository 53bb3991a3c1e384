/*
 * Pairs TicketOrderDetailModule with AppComponent; only AppComponent's provision methods reach
 * this graph, not its internal bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketOrderDetailModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket order's detail. */
@FragmentScope
@Component(modules = [TicketOrderDetailModule::class], dependencies = [AppComponent::class])
interface TicketOrderDetailComponent {
    fun inject(fragment: TicketOrderDetailFragment)
}
