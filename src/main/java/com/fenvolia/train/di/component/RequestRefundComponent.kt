/*
 * Joins RequestRefundModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RequestRefundModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.RequestRefundFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** RequestRefundFragment's component (Dagger writes DaggerRequestRefundComponent) */
@FragmentScope
@Component(modules = [RequestRefundModule::class], dependencies = [AppComponent::class])
interface RequestRefundComponent {
    fun inject(fragment: RequestRefundFragment)
}
