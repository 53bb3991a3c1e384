/*
 * Fragment-scoped Dagger graph built from LuggageFragmentModule plus AppComponent's bindings,
 * injecting AddLuggageFragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.LuggageFragmentModule
import com.fenvolia.train.mvp.ui.fragment.home.luggage.AddLuggageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [LuggageFragmentModule::class], dependencies = [AppComponent::class])
interface LuggageComponent {
    /**
     * The generated builder's module setter is named luggageFragmentModule.
     */
    fun inject(fragment: AddLuggageFragment)
}
