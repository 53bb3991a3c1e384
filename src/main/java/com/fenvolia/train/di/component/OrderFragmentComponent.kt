/*
 * Joins OrderFragmentModule with AppComponent's exposed bindings into a fragment-scoped graph that
 * injects AllOrderFragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.OrderFragmentModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.AllOrderFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** AllOrderFragment's component (Dagger writes DaggerOrderFragmentComponent) */
@FragmentScope
@Component(modules = [OrderFragmentModule::class], dependencies = [AppComponent::class])
interface OrderFragmentComponent {
    fun inject(fragment: AllOrderFragment)

    /**
     * Returns Dagger's generated builder, whose setters are appComponent and orderFragmentModule
     * since no custom builder is declared.
     */
    companion object {
        /** the screen builds its component through this name */
        fun builder(): DaggerOrderFragmentComponent.Builder = DaggerOrderFragmentComponent.builder()
    }
}
