/*
 * Pairs TicketElectronicExplainModule with AppComponent; the fragment calls inject on the built
 * component to receive its @Inject fields.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketElectronicExplainModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketElectronicExplainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the electronic ticket explanation screen. */
@FragmentScope
@Component(modules = [TicketElectronicExplainModule::class], dependencies = [AppComponent::class])
interface TicketElectronicExplainComponent {
    /**
     * Before this runs, those fields are still unset.
     */
    fun inject(fragment: TicketElectronicExplainFragment)
}
