/*
 * Fragment-scoped Dagger graph joining HelpCenterQuestionListModule with AppComponent's bindings,
 * reached through a builder the interface itself hands out.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.HelpCenterQuestionListModule
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.HelpCenterQuestionListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [HelpCenterQuestionListModule::class], dependencies = [AppComponent::class])
interface HelpCenterQuestionListComponent {
    fun inject(fragment: HelpCenterQuestionListFragment)

    @Component.Builder
    interface Builder {
        // build() throws if this was never called, since AppComponent is a component dependency.
        fun appComponent(appComponent: AppComponent): Builder
        fun module(module: HelpCenterQuestionListModule): Builder
        fun build(): HelpCenterQuestionListComponent
    }

    companion object {
        /**
         * Resolves only once Dagger has generated DaggerHelpCenterQuestionListComponent.
         */
        fun builder(): Builder = DaggerHelpCenterQuestionListComponent.builder()
    }
}
