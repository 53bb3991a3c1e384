package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.BleSearchContract
import com.fenvolia.train.mvp.model.BleSearchModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BleSearchModule2(private val view: BleSearchContract.View) {
    @FragmentScope
    @Provides
    fun provideBleSearchView(): BleSearchContract.View = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBleSearchModel(repositoryManager: IRepositoryManager): BleSearchContract.Model =
        BleSearchModel(repositoryManager)
}
