package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.HorizontalModule
import com.fenvolia.train.di.module.TrainTicketModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketDetailsFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of a train's ticket details; it also takes the ticket list module, whose view the screen is too. */
@FragmentScope
@Component(modules = [HorizontalModule::class, TrainTicketModule::class], dependencies = [AppComponent::class])
interface TrainComponent {
    fun inject(fragment: TicketDetailsFragment)
}
