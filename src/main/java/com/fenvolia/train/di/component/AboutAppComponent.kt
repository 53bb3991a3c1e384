/*
 * Lets AboutAppFragment receive its dependencies from Dagger: AboutAppModule and the app-wide
 * AppComponent feed the graph, inject fills the fragment's @Inject members, and @FragmentScope
 * bindings are held once per built component.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.AboutAppModule
import com.fenvolia.train.mvp.ui.fragment.mine.setting.AboutAppFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [AboutAppModule::class], dependencies = [AppComponent::class])
interface AboutAppComponent {
    fun inject(fragment: AboutAppFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun aboutAppModule(module: AboutAppModule): Builder
        // Throws IllegalStateException if appComponent was never called.
        fun build(): AboutAppComponent
    }

    companion object {
        fun builder(): Builder = DaggerAboutAppComponent.builder()
    }
}
