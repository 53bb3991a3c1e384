package com.fenvolia.train.di.component

import com.fenvolia.train.contract.mvp.AddressUpdateView
import com.fenvolia.train.di.module.AddressUpdateModule
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressUpdateFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.BindsInstance
import dagger.Component

/**
 * The component screens share under this name (Dagger writes DaggerFragmentComponent); each gives its own
 * module. AddressUpdateFragment hands itself in as its view through baseFragment.
 */
@FragmentScope
@Component(modules = [AddressUpdateModule::class], dependencies = [AppComponent::class])
interface FragmentComponent {
    fun inject(fragment: AddressUpdateFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        @BindsInstance
        fun baseFragment(view: AddressUpdateView): Builder
        fun build(): FragmentComponent
    }
}
