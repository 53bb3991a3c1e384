/*
 * Fragment-scoped Dagger graph built from LoginFragmentModule plus AppComponent's exposed
 * bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.LoginFragmentModule
import com.fenvolia.train.mvp.ui.fragment.LoginFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [LoginFragmentModule::class], dependencies = [AppComponent::class])
interface LoginComponent {
    fun inject(fragment: LoginFragment)
}
