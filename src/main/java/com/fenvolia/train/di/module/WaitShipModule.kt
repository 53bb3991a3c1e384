/*
 * Dagger module for a fragment-scoped component: it serves the view passed in at construction and
 * binds the implementation class to the WaitShipModel interface.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.WaitShipModel
import com.fenvolia.train.mvp.contract.WaitShipView
import com.fenvolia.train.mvp.model.WaitShipModel as WaitShipModelImpl
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** WaitShipFragment: its view and model */
@Module
class WaitShipModule(private val view: WaitShipView) {
    @FragmentScope
    @Provides
    fun provideWaitShipView(): WaitShipView = view

    /**
     * Both types are named WaitShipModel: the mvp.contract interface keeps the name, and the
     * mvp.model class is imported as WaitShipModelImpl.
     */
    @FragmentScope
    @Provides
    fun provideWaitShipModel(model: WaitShipModelImpl): WaitShipModel = model
}
