package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.BleSearchMainContract
import com.fenvolia.train.mvp.model.BleSearchMainModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BleSearchModule(private val view: BleSearchMainContract.View) {
    @FragmentScope
    @Provides
    fun provideBleSearchMainView(): BleSearchMainContract.View = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBleSearchMainModel(repositoryManager: IRepositoryManager): BleSearchMainContract.Model =
        BleSearchMainModel(repositoryManager)
}
