package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TrainNumberModule
import com.fenvolia.train.mvp.ui.fragment.home.passepart.TrainNumberFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the timetable's train tab. */
@FragmentScope
@Component(modules = [TrainNumberModule::class], dependencies = [AppComponent::class])
interface TrainNumberComponent {
    fun inject(fragment: TrainNumberFragment)

    companion object {
        /** the screen builds the component through this name */
        fun builder(): DaggerTrainNumberComponent.Builder = DaggerTrainNumberComponent.builder()
    }
}
