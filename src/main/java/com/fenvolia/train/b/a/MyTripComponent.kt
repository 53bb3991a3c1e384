package com.fenvolia.train.b.a

import com.fenvolia.train.b.b.MyTripModule
import com.fenvolia.train.mvp.ui.fragment.mine.trip.MyTripFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** MyTripFragment's component (Dagger writes DaggerMyTripComponent) */
@FragmentScope
@Component(modules = [MyTripModule::class], dependencies = [AppComponent::class])
interface MyTripComponent {
    fun inject(fragment: MyTripFragment)

    companion object {
        /** the screen builds its component through this name */
        fun builder(): DaggerMyTripComponent.Builder = DaggerMyTripComponent.builder()
    }
}
