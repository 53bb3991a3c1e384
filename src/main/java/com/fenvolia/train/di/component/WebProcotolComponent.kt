/*
 * Injects the web protocol fragment and is built through a declared Builder, which the companion
 * returns in place of Dagger's generated class name.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.WebProcotolModule
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [WebProcotolModule::class], dependencies = [AppComponent::class])
interface WebProcotolComponent {
    fun inject(fragment: WebProcotolFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun webProcotolModule(module: WebProcotolModule): Builder
        // Throws if appComponent was never set, or if a module that Dagger cannot construct was
        // left out.
        fun build(): WebProcotolComponent
    }

    companion object {
        fun builder(): Builder = DaggerWebProcotolComponent.builder()
    }
}
