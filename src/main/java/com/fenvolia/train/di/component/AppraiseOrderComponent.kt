/*
 * Resolves AppraiseOrderFragment's injected members from AppraiseOrderModule and the AppComponent
 * dependency, with @FragmentScope bindings shared only inside one component instance.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.AppraiseOrderModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.AppraiseOrderFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** AppraiseOrderFragment's component (Dagger writes DaggerAppraiseOrderComponent) */
@FragmentScope
@Component(modules = [AppraiseOrderModule::class], dependencies = [AppComponent::class])
interface AppraiseOrderComponent {
    fun inject(fragment: AppraiseOrderFragment)
}
