/*
 * Fragment-scoped Dagger graph for OtherUserBaggageFragment; a caller gets the builder from the
 * companion, sets the AppComponent and module, builds, then injects.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.OtherUserBaggageModule
import com.fenvolia.train.mvp.ui.fragment.baggage.OtherUserBaggageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [OtherUserBaggageModule::class], dependencies = [AppComponent::class])
interface OtherUserBaggageComponent {
    fun inject(fragment: OtherUserBaggageFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        // The generated builder implements this interface, so only these setter names exist.
        fun otherUserBaggageModule(module: OtherUserBaggageModule): Builder

        fun build(): OtherUserBaggageComponent
    }

    /**
     * Compiles only once Dagger has generated the implementing class.
     */
    companion object {
        /** the screen asks the component itself for its builder */
        fun builder(): Builder = DaggerOtherUserBaggageComponent.builder()
    }
}
