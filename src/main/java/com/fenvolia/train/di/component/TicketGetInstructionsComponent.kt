/*
 * Pairs TicketGetInstructionsModule with AppComponent; scoped bindings live as long as the built
 * component, one set per build.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketGetInstructionsModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketGetInstructionsFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket collection instructions screen. */
@FragmentScope
@Component(modules = [TicketGetInstructionsModule::class], dependencies = [AppComponent::class])
interface TicketGetInstructionsComponent {
    fun inject(fragment: TicketGetInstructionsFragment)
}
