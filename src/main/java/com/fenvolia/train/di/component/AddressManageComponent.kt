/*
 * Feeds AddressManageFragment's @Inject members from AddressManageModule and the AppComponent
 * dependency; each build() call makes a new component, and so a new set of @FragmentScope objects.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.AddressManageModule
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressManageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [AddressManageModule::class], dependencies = [AppComponent::class])
interface AddressManageComponent {
    fun inject(fragment: AddressManageFragment)
}
