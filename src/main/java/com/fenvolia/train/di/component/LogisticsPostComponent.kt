/*
 * Fragment-scoped Dagger graph merging LogisticsPostModule and ArchiveViewModule with
 * AppComponent's bindings, built through a declared builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ArchiveViewModule
import com.fenvolia.train.di.module.LogisticsPostModule
import com.fenvolia.train.mvp.ui.fragment.home.luggage.LogisticsPostFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/**
 * A type bound in both modules would be a duplicate binding and fail to compile.
 */
@FragmentScope
@Component(modules = [LogisticsPostModule::class, ArchiveViewModule::class], dependencies = [AppComponent::class])
interface LogisticsPostComponent {
    fun inject(fragment: LogisticsPostFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        // Takes the LogisticsPostModule; the name fragmentModule replaces the generated one.
        fun fragmentModule(module: LogisticsPostModule): Builder

        fun archiveViewModule(module: ArchiveViewModule): Builder

        fun build(): LogisticsPostComponent
    }
}
