/*
 * Supplies the fragment-scoped MVP pair: the view passed to the constructor is returned unchanged,
 * and the MyTripModel that Dagger injects is exposed as MyTripContractModel.
 */
package com.fenvolia.train.b.b

import com.fenvolia.train.core.contract.MyTripContractModel
import com.fenvolia.train.core.contract.MyTripView
import com.fenvolia.train.mvp.model.MyTripModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** MyTripFragment: its view and model */
@Module
class MyTripModule(private val view: MyTripView) {
    @FragmentScope
    @Provides
    fun provideMyTripView(): MyTripView = view

    @FragmentScope
    @Provides
    fun provideMyTripModel(model: MyTripModel): MyTripContractModel = model
}
