package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobTrainOptModule
import com.fenvolia.train.mvp.ui.fragment.rob.feat.RobTrainOptFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of choosing trains in the newer grabbing form. */
@FragmentScope
@Component(modules = [RobTrainOptModule::class], dependencies = [AppComponent::class])
interface RobTrainOptComponent {
    fun inject(fragment: RobTrainOptFragment)

    companion object {
        /** the screen builds the component through this name */
        fun builder(): Builder = DaggerRobTrainOptComponent.builder()
    }

    /** the builder under the names the screen calls */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun module(module: RobTrainOptModule): Builder

        fun build(): RobTrainOptComponent
    }
}
