/*
 * Joins RequestRefundSuccessModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RequestRefundSuccessModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.RequestRefundSuccessFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** RequestRefundSuccessFragment's component (Dagger writes DaggerRequestRefundSuccessComponent) */
@FragmentScope
@Component(modules = [RequestRefundSuccessModule::class], dependencies = [AppComponent::class])
interface RequestRefundSuccessComponent {
    fun inject(fragment: RequestRefundSuccessFragment)
}
