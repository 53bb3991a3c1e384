package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.AddTripModule
import com.fenvolia.train.mvp.ui.fragment.mine.trip.AddTripFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** AddTripFragment's component (Dagger writes DaggerAddTripComponent) */
@FragmentScope
@Component(modules = [AddTripModule::class], dependencies = [AppComponent::class])
interface AddTripComponent {
    fun inject(fragment: AddTripFragment)

    companion object {
        /** the screen builds its component through this name */
        fun builder(): DaggerAddTripComponent.Builder = DaggerAddTripComponent.builder()
    }
}
