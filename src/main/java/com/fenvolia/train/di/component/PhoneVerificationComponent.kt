/*
 * Joins PhoneVerificationModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PhoneVerificationModule
import com.fenvolia.train.mvp.ui.fragment.ticket.PhoneVerificationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the passengers' phone check. */
@FragmentScope
@Component(modules = [PhoneVerificationModule::class], dependencies = [AppComponent::class])
interface PhoneVerificationComponent {
    fun inject(fragment: PhoneVerificationFragment)
}
