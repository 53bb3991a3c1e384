/*
 * Joins RefundTicketModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RefundTicketModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.RefundTicketFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the refund explanation screen. */
@FragmentScope
@Component(modules = [RefundTicketModule::class], dependencies = [AppComponent::class])
interface RefundTicketComponent {
    fun inject(fragment: RefundTicketFragment)
}
