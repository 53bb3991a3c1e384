/*
 * Joins RobTicketModule with AppComponent's exposed bindings into a graph scoped to one fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobTicketModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobTicketFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket grabbing form. */
@FragmentScope
@Component(modules = [RobTicketModule::class], dependencies = [AppComponent::class])
interface RobTicketComponent {
    fun inject(fragment: RobTicketFragment)
}
