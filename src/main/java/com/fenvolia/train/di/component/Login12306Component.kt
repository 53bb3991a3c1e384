/*
 * Joins Login12306Module with AppComponent's exposed bindings into one graph scoped to the
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.Login12306Module
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Login12306Fragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the railway account login. */
@FragmentScope
@Component(modules = [Login12306Module::class], dependencies = [AppComponent::class])
interface Login12306Component {
    fun inject(fragment: Login12306Fragment)
}
