/*
 * Fragment-scoped Dagger graph from PrivateModule plus AppComponent's exposed bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PrivateModule
import com.fenvolia.train.mvp.ui.fragment.PrivateFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [PrivateModule::class], dependencies = [AppComponent::class])
interface PrivateComponent {
    fun inject(fragment: PrivateFragment)
}
