/*
 * Pairs TicketGrabbingExplainModule with AppComponent; scoped bindings are created once per built
 * component.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketGrabbingExplainModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TikcetGrabbingExplainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket grabbing explanation screen. */
@FragmentScope
@Component(modules = [TicketGrabbingExplainModule::class], dependencies = [AppComponent::class])
interface TicketGrabbingExplainComponent {
    fun inject(fragment: TikcetGrabbingExplainFragment)
}
