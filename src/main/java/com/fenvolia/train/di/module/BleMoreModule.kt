package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.BleMoreContract
import com.fenvolia.train.contract.mvp.BleMoreView
import com.fenvolia.train.mvp.model.BleMoreModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BleMoreModule(private val view: BleMoreView) {
    @FragmentScope
    @Provides
    fun provideBleMoreView(): BleMoreView = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBleMoreModel(repositoryManager: IRepositoryManager): BleMoreContract =
        BleMoreModel(repositoryManager)
}
