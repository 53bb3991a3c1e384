package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.BleUseHelpContract
import com.fenvolia.train.mvp.model.BleUseHelpModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BleUseHelpModule(private val view: BleUseHelpContract.View) {
    @FragmentScope
    @Provides
    fun provideBleUseHelpView(): BleUseHelpContract.View = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBleUseHelpModel(repositoryManager: IRepositoryManager): BleUseHelpContract.Model =
        BleUseHelpModel(repositoryManager)
}
