/*
 * Binds the Bluetooth lost-history View from the constructor and a Model built in this module.
 * Because that model provider asks for IRepositoryManager, any component using this module must be
 * able to reach a binding for it.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.BluetoothLostHistoryContract
import com.fenvolia.train.mvp.model.BluetoothLostHistoryModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class LostHistoryModule(private val view: BluetoothLostHistoryContract.View) {
    /**
     * Returning the stored view keeps one instance per FragmentScope component.
     */
    @FragmentScope
    @Provides
    fun provideBluetoothLostHistoryView(): BluetoothLostHistoryContract.View = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBluetoothLostHistoryModel(repositoryManager: IRepositoryManager): BluetoothLostHistoryContract.Model =
        BluetoothLostHistoryModel(repositoryManager)
}
