/*
 * Joins PassengerAddModule with AppComponent's exposed bindings; Dagger writes the implementation
 * as DaggerPassengerComponent2.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PassengerAddModule
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerAddNew12306Fragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the railway passenger form. */
@FragmentScope
@Component(modules = [PassengerAddModule::class], dependencies = [AppComponent::class])
interface PassengerComponent2 {
    fun inject(fragment: PassengerAddNew12306Fragment)
}
