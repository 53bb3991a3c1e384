/*
 * Injects BusinessServiceFragment from BusinessServiceModule and AppComponent; the companion
 * returns the declared builder, so callers write BusinessServiceComponent.builder().
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BusinessServiceModule
import com.fenvolia.train.mvp.ui.fragment.business.BusinessServiceFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BusinessServiceModule::class], dependencies = [AppComponent::class])
interface BusinessServiceComponent {
    fun inject(fragment: BusinessServiceFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun businessServiceModule(module: BusinessServiceModule): Builder
        // Throws IllegalStateException when appComponent was not called.
        fun build(): BusinessServiceComponent
    }

    companion object {
        /**
         * Delegates to the generated class, which exists only after Dagger's annotation processing
         * has run.
         */
        fun builder(): Builder = DaggerBusinessServiceComponent.builder()
    }
}
