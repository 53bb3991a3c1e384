/*
 * Injects BaggageMainFragment from BaggageMainModule and AppComponent, through a declared builder
 * whose setter names replace Dagger's defaults.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BaggageMainModule
import com.fenvolia.train.mvp.ui.fragment.baggage.BaggageMainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BaggageMainModule::class], dependencies = [AppComponent::class])
interface BaggageMainComponent {
    fun inject(fragment: BaggageMainFragment)

    /**
     * Dagger implements this interface in DaggerBaggageMainComponent, and the companion hands that
     * implementation out.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun baggageMainModule(module: BaggageMainModule): Builder

        // Throws IllegalStateException when appComponent was not called first.
        fun build(): BaggageMainComponent
    }

    companion object {
        /** the screen asks the component itself for its builder */
        fun builder(): Builder = DaggerBaggageMainComponent.builder()
    }
}
