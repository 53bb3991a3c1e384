/*
 * Fragment-scoped Dagger graph built from GuideModule plus the bindings AppComponent exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.GuideModule
import com.fenvolia.train.mvp.ui.fragment.GuideFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [GuideModule::class], dependencies = [AppComponent::class])
interface GuideComponent {
    fun inject(fragment: GuideFragment)
}
