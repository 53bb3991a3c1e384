package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TicketViewPagerModule
import com.fenvolia.train.mvp.ui.fragment.mine.myticket.TicketViewPagerFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the my tickets screen. */
@FragmentScope
@Component(modules = [TicketViewPagerModule::class], dependencies = [AppComponent::class])
interface TicketViewPagerComponent {
    fun inject(fragment: TicketViewPagerFragment)

    /** the builder under the names the screen calls */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun module(module: TicketViewPagerModule): Builder

        fun build(): TicketViewPagerComponent
    }
}
