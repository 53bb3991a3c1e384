package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.PassengerAddNewModel
import com.fenvolia.train.contract.mvp.PassengerAddNewView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the railway passenger form: binds the screen as its view and the model to its contract. */
@Module
class PassengerAddModule(private val view: PassengerAddNewView) {
    @FragmentScope
    @Provides
    fun providePassengerAddView(): PassengerAddNewView = view

    @FragmentScope
    @Provides
    fun providePassengerAddModel(model: com.fenvolia.train.mvp.model.PassengerAddNewModel): PassengerAddNewModel = model
}
