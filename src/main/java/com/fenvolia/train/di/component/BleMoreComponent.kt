/*
 * Injects BleMoreFragment from BleMoreModule and AppComponent; with no companion, callers reach
 * the declared builder through DaggerBleMoreComponent.builder().
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BleMoreModule
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleMoreFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BleMoreModule::class], dependencies = [AppComponent::class])
interface BleMoreComponent {
    fun inject(fragment: BleMoreFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        // Named module, so the generated builder has module(...) rather than a default
        // bleMoreModule(...).
        fun module(module: BleMoreModule): Builder

        fun build(): BleMoreComponent
    }
}
