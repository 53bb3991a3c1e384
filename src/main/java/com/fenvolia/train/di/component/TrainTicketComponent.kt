/*
 * TrainTicketModule is also installed in TrainComponent; each component builds its own scoped
 * instances, so the two screens share nothing.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TrainTicketModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TrainTicketListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the train ticket list. */
@FragmentScope
@Component(modules = [TrainTicketModule::class], dependencies = [AppComponent::class])
interface TrainTicketComponent {
    fun inject(fragment: TrainTicketListFragment)
}
