/*
 * Joins RobTicketNewModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobTicketNewModule
import com.fenvolia.train.mvp.ui.fragment.rob.feat.RobTicketNewFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the newer ticket grabbing form. */
@FragmentScope
@Component(modules = [RobTicketNewModule::class], dependencies = [AppComponent::class])
interface RobTicketNewComponent {
    fun inject(fragment: RobTicketNewFragment)
}
