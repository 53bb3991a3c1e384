package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.StationContract
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the timetable's station tab: binds the screen as its view. */
@Module
class StationModule(private val view: StationContract.View) {
    @FragmentScope
    @Provides
    fun provideStationView(): StationContract.View = view
}
