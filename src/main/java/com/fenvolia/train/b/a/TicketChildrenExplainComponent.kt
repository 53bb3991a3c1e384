package com.fenvolia.train.b.a

import com.fenvolia.train.b.b.TicketChildrenExplainModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketChildrenExplainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the children's ticket explanation screen. */
@FragmentScope
@Component(modules = [TicketChildrenExplainModule::class], dependencies = [AppComponent::class])
interface TicketChildrenExplainComponent {
    fun inject(fragment: TicketChildrenExplainFragment)

    companion object {
        /** the screen builds the component through this name */
        fun builder(): DaggerTicketChildrenExplainComponent.Builder = DaggerTicketChildrenExplainComponent.builder()
    }
}
