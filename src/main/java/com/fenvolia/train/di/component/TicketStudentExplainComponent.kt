/*
 * Pairs TicketStudentExplainModule with AppComponent; each build() gives its own instances of the
 * scoped bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketStudentExplainModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TikcetStudentExplainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the student ticket explanation screen. */
@FragmentScope
@Component(modules = [TicketStudentExplainModule::class], dependencies = [AppComponent::class])
interface TicketStudentExplainComponent {
    fun inject(fragment: TikcetStudentExplainFragment)
}
