/*
 * Injects BleSearchFragment from BleSearchModule2, which is not the BleSearchModule that
 * BleSearchMainComponent uses, plus AppComponent; the companion returns the declared builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BleSearchModule2
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleSearchFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BleSearchModule2::class], dependencies = [AppComponent::class])
interface BleSearchComponent {
    fun inject(fragment: BleSearchFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        // The setter keeps the module's own name, bleSearchModule2.
        fun bleSearchModule2(module: BleSearchModule2): Builder

        // Throws IllegalStateException when appComponent was not called before it.
        fun build(): BleSearchComponent
    }

    companion object {
        /** the screen asks the component itself for its builder */
        fun builder(): Builder = DaggerBleSearchComponent.builder()
    }
}
