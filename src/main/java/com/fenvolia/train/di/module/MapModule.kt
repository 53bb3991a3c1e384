package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.BluetoothMapContract
import com.fenvolia.train.mvp.model.BluetoothMapModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class MapModule(private val view: BluetoothMapContract.View) {
    @FragmentScope
    @Provides
    fun provideBluetoothMapView(): BluetoothMapContract.View = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBluetoothMapModel(repositoryManager: IRepositoryManager): BluetoothMapContract.Model =
        BluetoothMapModel(repositoryManager)
}
