package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.ToTravelModel
import com.fenvolia.train.contract.mvp.ToTravelView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the to-travel tab of my tickets: binds the screen as its view and the model to its contract. */
@Module
class ToTravelModule(private val view: ToTravelView) {
    @FragmentScope
    @Provides
    fun provideToTravelView(): ToTravelView = view

    @FragmentScope
    @Provides
    fun provideToTravelModel(model: com.fenvolia.train.mvp.model.ToTravelModel): ToTravelModel = model
}
