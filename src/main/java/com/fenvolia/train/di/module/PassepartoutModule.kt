package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.PassepartoutModel
import com.fenvolia.train.contract.mvp.PassepartoutView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the timetable screen: binds the screen as its view and the model to its contract. */
@Module
class PassepartoutModule(private val view: PassepartoutView) {
    @FragmentScope
    @Provides
    fun providePassepartoutView(): PassepartoutView = view

    @FragmentScope
    @Provides
    fun providePassepartoutModel(model: com.fenvolia.train.mvp.model.PassepartoutModel): PassepartoutModel = model
}
