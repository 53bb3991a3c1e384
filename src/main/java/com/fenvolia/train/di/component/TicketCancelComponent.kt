package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobTicketCancelModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobTicketCancelFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the cancelled grabbing task. */
@FragmentScope
@Component(modules = [RobTicketCancelModule::class], dependencies = [AppComponent::class])
interface TicketCancelComponent {
    fun inject(fragment: RobTicketCancelFragment)

    companion object {
        /** the screen builds the component through this name */
        fun builder(): DaggerTicketCancelComponent.Builder = DaggerTicketCancelComponent.builder()
    }
}
