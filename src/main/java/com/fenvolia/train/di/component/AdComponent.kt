/*
 * Supplies AdFragment's @Inject members from AdModule and the AppComponent it depends on, keeping
 * @FragmentScope bindings once per component.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.AdModule
import com.fenvolia.train.mvp.ui.fragment.AdFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [AdModule::class], dependencies = [AppComponent::class])
interface AdComponent {
    fun inject(fragment: AdFragment)
}
