/*
 * Fragment-scoped Dagger graph from MainPageModule and the bindings AppComponent exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MainPageModule
import com.fenvolia.train.mvp.ui.fragment.home.MainPageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [MainPageModule::class], dependencies = [AppComponent::class])
interface MainPageComponent {
    fun inject(fragment: MainPageFragment)
}
