package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.PassengersSelecterModel
import com.fenvolia.train.contract.mvp.PassengersSelecterView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the passenger picker: binds the screen as its view and the model to its contract. */
@Module
class PassengersSelecterModule(private val view: PassengersSelecterView) {
    @FragmentScope
    @Provides
    fun providePassengersSelecterView(): PassengersSelecterView = view

    @FragmentScope
    @Provides
    fun providePassengersSelecterModel(model: com.fenvolia.train.mvp.model.PassengersSelecterModel): PassengersSelecterModel = model
}
