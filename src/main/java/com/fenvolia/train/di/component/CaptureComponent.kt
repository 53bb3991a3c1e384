/*
 * Injects CaptureFragment from CaptureModule and AppComponent, through a declared builder reached
 * through the companion.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CaptureModule
import com.fenvolia.train.mvp.ui.fragment.home.CaptureFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [CaptureModule::class], dependencies = [AppComponent::class])
interface CaptureComponent {
    fun inject(fragment: CaptureFragment)

    /**
     * Dagger implements this interface in DaggerCaptureComponent, and its setter names are the
     * ones callers use.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun captureModule(module: CaptureModule): Builder
        // Throws IllegalStateException if appComponent was skipped.
        fun build(): CaptureComponent
    }

    companion object {
        fun builder(): Builder = DaggerCaptureComponent.builder()
    }
}
