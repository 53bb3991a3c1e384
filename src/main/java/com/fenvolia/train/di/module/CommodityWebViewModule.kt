/*
 * Dagger module for the commodity web view, giving the view passed in and a model built from the
 * repository manager. The model class is imported under an alias since its simple name matches the
 * contract's nested model interface.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.CommodityWebViewContract
import com.fenvolia.train.mvp.model.CommodityWebViewModel as CommodityWebViewModelImpl
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

/** CommodityWebViewFragment: its view and model */
@Module
class CommodityWebViewModule(private val view: CommodityWebViewContract.CommodityWebView) {
    @FragmentScope
    @Provides
    fun provideCommodityWebViewView(): CommodityWebViewContract.CommodityWebView = view

    /** the model has no @Inject constructor */
    @FragmentScope
    @Provides
    fun provideCommodityWebViewModel(repositoryManager: IRepositoryManager): CommodityWebViewContract.CommodityWebViewModel =
        CommodityWebViewModelImpl(repositoryManager)
}
