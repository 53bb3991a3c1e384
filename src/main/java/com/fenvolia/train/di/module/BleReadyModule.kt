package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.BleReadyContract
import com.fenvolia.train.contract.mvp.BleReadyView
import com.fenvolia.train.mvp.model.BleReadyModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BleReadyModule(private val view: BleReadyView) {
    @FragmentScope
    @Provides
    fun provideBleReadyView(): BleReadyView = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBleReadyModel(repositoryManager: IRepositoryManager): BleReadyContract =
        BleReadyModel(repositoryManager)
}
