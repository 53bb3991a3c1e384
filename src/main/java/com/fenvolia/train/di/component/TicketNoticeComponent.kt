/*
 * Pairs TicketNoticeModule with AppComponent so the notice fragment's injected members come from
 * both.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketNoticeModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketNoticeFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the ticket notice screen. */
@FragmentScope
@Component(modules = [TicketNoticeModule::class], dependencies = [AppComponent::class])
interface TicketNoticeComponent {
    /**
     * Call this once the component is built; the fields stay unset before then.
     */
    fun inject(fragment: TicketNoticeFragment)
}
