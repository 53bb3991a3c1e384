/*
 * Fragment-scoped Dagger graph from KindDescModule and AppComponent's exposed bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.KindDescModule
import com.fenvolia.train.mvp.ui.fragment.KindDescFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [KindDescModule::class], dependencies = [AppComponent::class])
interface KindDescComponent {
    fun inject(fragment: KindDescFragment)
}
