/*
 * Pairs RobTicketDetailModule with AppComponent; Dagger generates DaggerTicketComponent, whose
 * builder takes both before inject is called.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobTicketDetailModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobTicketDetailFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of a grabbing task's detail. */
@FragmentScope
@Component(modules = [RobTicketDetailModule::class], dependencies = [AppComponent::class])
interface TicketComponent {
    fun inject(fragment: RobTicketDetailFragment)
}
