/*
 * Fragment-scoped Dagger graph combining ImageSwitcherModule with the bindings AppComponent
 * exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ImageSwitcherModule
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [ImageSwitcherModule::class], dependencies = [AppComponent::class])
interface ImageSwitcherComponent {
    fun inject(fragment: ImageSwitcherFragment)
}
