/*
 * Fragment-scoped Dagger graph from MyHomeModule plus AppComponent's exposed bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MyHomeModule
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [MyHomeModule::class], dependencies = [AppComponent::class])
interface MyHomeComponent {
    fun inject(fragment: MyHomeFragment)
}
