package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.Passenger12306ListModel
import com.fenvolia.train.contract.mvp.Passenger12306ListView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the railway account's passenger list: binds the screen as its view and the model to its contract. */
@Module
class PassengerModule(private val view: Passenger12306ListView) {
    @FragmentScope
    @Provides
    fun providePassengerView(): Passenger12306ListView = view

    @FragmentScope
    @Provides
    fun providePassengerModel(model: com.fenvolia.train.mvp.model.Passenger12306ListModel): Passenger12306ListModel = model
}
