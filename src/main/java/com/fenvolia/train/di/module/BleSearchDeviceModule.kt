/*
 * Dagger module for the Bluetooth device search screen: it hands out the view passed to its
 * constructor and makes the model from the repository manager, returning it as its contract type,
 * each kept once per fragment-scoped component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.BleSearchDeviceContract
import com.fenvolia.train.contract.mvp.BleSearchDeviceView
import com.fenvolia.train.mvp.model.BleSearchDeviceModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BleSearchDeviceModule(private val view: BleSearchDeviceView) {
    @FragmentScope
    @Provides
    fun provideBleSearchDeviceView(): BleSearchDeviceView = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBleSearchDeviceModel(repositoryManager: IRepositoryManager): BleSearchDeviceContract =
        BleSearchDeviceModel(repositoryManager)
}
