/*
 * Pairs TicketGrabbingModule with the bindings AppComponent exposes; Dagger generates
 * DaggerTicketGrabbingComponent to build it.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketGrabbingModule
import com.fenvolia.train.mvp.ui.fragment.rob.TicketGrabbingTaskFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of submitting a grabbing task. */
@FragmentScope
@Component(modules = [TicketGrabbingModule::class], dependencies = [AppComponent::class])
interface TicketGrabbingComponent {
    fun inject(fragment: TicketGrabbingTaskFragment)
}
