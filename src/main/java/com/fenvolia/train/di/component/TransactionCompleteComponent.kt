/*
 * Pairs TransactionCompleteModule with AppComponent; scoped bindings live for one built component,
 * so rebuilding it after the fragment is recreated yields new instances.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TransactionCompleteModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.TransactionCompleteFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** TransactionCompleteFragment's component (Dagger writes DaggerTransactionCompleteComponent) */
@FragmentScope
@Component(modules = [TransactionCompleteModule::class], dependencies = [AppComponent::class])
interface TransactionCompleteComponent {
    fun inject(fragment: TransactionCompleteFragment)
}
