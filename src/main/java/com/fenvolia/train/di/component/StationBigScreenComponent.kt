/*
 * Injects the station big screen fragment from StationBigScreenModule and AppComponent; each
 * build() yields a fresh set of @FragmentScope instances.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.StationBigScreenModule
import com.fenvolia.train.mvp.ui.fragment.home.stationbigscreen.StationBigScreenFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [StationBigScreenModule::class], dependencies = [AppComponent::class])
interface StationBigScreenComponent {
    fun inject(fragment: StationBigScreenFragment)
}
