/*
 * Injects FeedBackFragment from FeedBackModule and AppComponent; with no companion, callers get
 * the declared builder from DaggerFeedBackComponent.builder().
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.FeedBackModule
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.FeedBackFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [FeedBackModule::class], dependencies = [AppComponent::class])
interface FeedBackComponent {
    fun inject(fragment: FeedBackFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        // Named module, so the generated builder exposes module(...) instead of a default
        // feedBackModule(...).
        fun module(module: FeedBackModule): Builder
        fun build(): FeedBackComponent
    }
}
