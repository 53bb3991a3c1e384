/*
 * Supplies BigScreenTrainTimeInfoFragment's dependencies from BigScreenModule and AppComponent;
 * the component's name differs from the fragment's, so callers build DaggerBigScreenComponent.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BigScreenModule
import com.fenvolia.train.mvp.ui.fragment.home.stationbigscreen.BigScreenTrainTimeInfoFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BigScreenModule::class], dependencies = [AppComponent::class])
interface BigScreenComponent {
    fun inject(fragment: BigScreenTrainTimeInfoFragment)
}
