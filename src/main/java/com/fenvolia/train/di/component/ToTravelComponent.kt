package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ToTravelModule
import com.fenvolia.train.mvp.ui.fragment.mine.myticket.ToTravelFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the to-travel tab of my tickets. */
@FragmentScope
@Component(modules = [ToTravelModule::class], dependencies = [AppComponent::class])
interface ToTravelComponent {
    fun inject(fragment: ToTravelFragment)

    /** the builder under the names the screen calls */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun module(module: ToTravelModule): Builder

        fun build(): ToTravelComponent
    }
}
