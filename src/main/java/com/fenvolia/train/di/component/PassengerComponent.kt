/*
 * Joins PassengerModule with AppComponent's exposed bindings into one graph scoped to the
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PassengerModule
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.Passenger12306ListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the railway account's passenger list. */
@FragmentScope
@Component(modules = [PassengerModule::class], dependencies = [AppComponent::class])
interface PassengerComponent {
    fun inject(fragment: Passenger12306ListFragment)
}
