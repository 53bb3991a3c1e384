/*
 * Dagger module for the change-information screen, returning the view it was built with and a
 * model made from the repository manager as the contract's Model type, one each per component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.ChangeInformationContract
import com.fenvolia.train.mvp.model.ChangeInformationModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class ChangeInformationModule(private val view: ChangeInformationContract.View) {
    @FragmentScope
    @Provides
    fun provideChangeInformationView(): ChangeInformationContract.View = view

    @FragmentScope
    @Provides
    fun provideChangeInformationModel(repositoryManager: IRepositoryManager): ChangeInformationContract.Model = ChangeInformationModel(repositoryManager)
}
