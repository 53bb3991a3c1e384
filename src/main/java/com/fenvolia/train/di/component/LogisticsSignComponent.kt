/*
 * Fragment-scoped Dagger graph joining LogisticsSignModule with AppComponent's bindings; a screen
 * gets the builder, sets both values, then calls build before injecting.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.LogisticsSignModule
import com.fenvolia.train.mvp.ui.fragment.home.luggage.LogisticsSignFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [LogisticsSignModule::class], dependencies = [AppComponent::class])
interface LogisticsSignComponent {
    fun inject(fragment: LogisticsSignFragment)

    @Component.Builder
    interface Builder {
        // Required: build() throws if the AppComponent was never set.
        fun appComponent(appComponent: AppComponent): Builder

        fun logisticsSignModule(module: LogisticsSignModule): Builder

        fun build(): LogisticsSignComponent
    }

    /**
     * Compiles only once Dagger has generated DaggerLogisticsSignComponent from this interface.
     */
    companion object {
        /** the screen asks the component itself for its builder */
        fun builder(): Builder = DaggerLogisticsSignComponent.builder()
    }
}
