/*
 * Joins PendingPaymentModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PendingPaymentModule
import com.fenvolia.train.mvp.ui.fragment.mine.myticket.PendingPaymentFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the to-pay tab of my tickets. */
@FragmentScope
@Component(modules = [PendingPaymentModule::class], dependencies = [AppComponent::class])
interface PendingPaymentComponent {
    fun inject(fragment: PendingPaymentFragment)
}
