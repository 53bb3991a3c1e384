package com.fenvolia.train.injection.di

import com.fenvolia.train.injection.module.RobTicketTaskModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobTicketTaskFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of a running grabbing task. */
@FragmentScope
@Component(modules = [RobTicketTaskModule::class], dependencies = [AppComponent::class])
interface RobTicketTaskComponent {
    fun inject(fragment: RobTicketTaskFragment)

    /** the builder under the names the screen calls */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun fragmentModule(module: RobTicketTaskModule): Builder

        fun build(): RobTicketTaskComponent
    }
}
