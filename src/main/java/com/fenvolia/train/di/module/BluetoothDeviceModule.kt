/*
 * Dagger module for the Bluetooth device screen, returning the view given at construction and a
 * model built from the repository manager as the contract's Model type, each scoped so one
 * component reuses a single instance.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.BluetoothDeviceContract
import com.fenvolia.train.mvp.model.BluetoothDeviceModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BluetoothDeviceModule(private val view: BluetoothDeviceContract.View) {
    @FragmentScope
    @Provides
    fun provideBluetoothDeviceView(): BluetoothDeviceContract.View = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBluetoothDeviceModel(repositoryManager: IRepositoryManager): BluetoothDeviceContract.Model =
        BluetoothDeviceModel(repositoryManager)
}
