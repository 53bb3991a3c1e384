/*
 * Joins RefundFormModule with AppComponent's exposed bindings into a graph scoped to one fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RefundFormModule
import com.fenvolia.train.mvp.ui.fragment.mine.myticket.RefundFormFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the refunds tab of my tickets. */
@FragmentScope
@Component(modules = [RefundFormModule::class], dependencies = [AppComponent::class])
interface RefundFormComponent {
    fun inject(fragment: RefundFormFragment)
}
