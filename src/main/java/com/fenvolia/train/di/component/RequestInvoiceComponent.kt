/*
 * Joins RequestInvoiceModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RequestInvoiceModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.RequestInvoiceFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** RequestInvoiceFragment's component (Dagger writes DaggerRequestInvoiceComponent) */
@FragmentScope
@Component(modules = [RequestInvoiceModule::class], dependencies = [AppComponent::class])
interface RequestInvoiceComponent {
    fun inject(fragment: RequestInvoiceFragment)
}
