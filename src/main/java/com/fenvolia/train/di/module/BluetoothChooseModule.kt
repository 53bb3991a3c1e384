/*
 * Dagger module for the Bluetooth choice screen, returning the view given at construction and a
 * model built from the repository manager as the contract's Model type, each scoped so one
 * component reuses a single instance.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.BluetoothChooseContract
import com.fenvolia.train.mvp.model.BluetoothChooseModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BluetoothChooseModule(private val view: BluetoothChooseContract.View) {
    @FragmentScope
    @Provides
    fun provideBluetoothChooseView(): BluetoothChooseContract.View = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBluetoothChooseModel(repositoryManager: IRepositoryManager): BluetoothChooseContract.Model =
        BluetoothChooseModel(repositoryManager)
}
