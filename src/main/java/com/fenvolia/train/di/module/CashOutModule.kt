/*
 * Dagger module for the cash-out screen, returning the view it was built with and a model made
 * from the repository manager as the contract's Model type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.CashOutContract
import com.fenvolia.train.mvp.model.CashOutModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class CashOutModule(private val view: CashOutContract.View) {
    @FragmentScope
    @Provides
    fun provideCashOutView(): CashOutContract.View = view

    @FragmentScope
    @Provides
    fun provideCashOutModel(repositoryManager: IRepositoryManager): CashOutContract.Model = CashOutModel(repositoryManager)
}
