/*
 * Injects AddPassengerAddressFragment from PassengerFragmentModule, whose name does not follow
 * this fragment's, together with the AppComponent that the generated builder must receive before
 * build().
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PassengerFragmentModule
import com.fenvolia.train.mvp.ui.fragment.AddPassengerAddressFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [PassengerFragmentModule::class], dependencies = [AppComponent::class])
interface AddPassengerAddressComponent {
    fun inject(fragment: AddPassengerAddressFragment)
}
