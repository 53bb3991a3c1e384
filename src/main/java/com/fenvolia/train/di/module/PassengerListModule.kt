/*
 * Binds PassengerListView from the constructor and exposes the mvp.model PassengerListModel,
 * written with its full package to avoid the same-named contract, as that contract.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.PassengerListModel
import com.fenvolia.train.contract.mvp.PassengerListView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class PassengerListModule(private val view: PassengerListView) {
    @FragmentScope
    @Provides
    fun providePassengerListView(): PassengerListView = view

    @FragmentScope
    @Provides
    fun providePassengerListModel(model: com.fenvolia.train.mvp.model.PassengerListModel): PassengerListModel = model
}
