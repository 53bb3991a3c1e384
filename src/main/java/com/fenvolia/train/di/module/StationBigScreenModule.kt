/*
 * Binds the big-screen view supplied to the constructor and the big-screen model, as its contract
 * model, in one fragment-scoped component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.StationBigScreenContract
import com.fenvolia.train.mvp.model.StationBigScreenModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class StationBigScreenModule(private val view: StationBigScreenContract.View) {
    @FragmentScope
    @Provides
    fun provideStationBigScreenView(): StationBigScreenContract.View = view

    /**
     * Consumers asking for the contract model get this instance.
     */
    @FragmentScope
    @Provides
    fun provideStationBigScreenModel(model: StationBigScreenModel): StationBigScreenContract.Model = model
}
