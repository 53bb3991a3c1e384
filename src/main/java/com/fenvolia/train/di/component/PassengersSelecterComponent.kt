/*
 * Joins PassengersSelecterModule with AppComponent's exposed bindings into one graph scoped to the
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PassengersSelecterModule
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengersSelecter12306Fragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the passenger picker. */
@FragmentScope
@Component(modules = [PassengersSelecterModule::class], dependencies = [AppComponent::class])
interface PassengersSelecterComponent {
    fun inject(fragment: PassengersSelecter12306Fragment)
}
