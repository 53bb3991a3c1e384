/*
 * Fragment-scoped Dagger graph from RefundDetailModule and AppComponent's exposed bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RefundDetailModule
import com.fenvolia.train.mvp.ui.fragment.RefundDetailFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [RefundDetailModule::class], dependencies = [AppComponent::class])
interface RefundDetailComponent {
    fun inject(fragment: RefundDetailFragment)
}
