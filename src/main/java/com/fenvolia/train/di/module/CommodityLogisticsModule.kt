/*
 * Dagger module for commodity logistics, giving the view passed in and a model built from the
 * repository manager. The model class is imported under an alias because its simple name matches
 * the contract's nested model interface it is returned as.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.CommodityLogisticsContract
import com.fenvolia.train.mvp.model.CommodityLogisticsModel as CommodityLogisticsModelImpl
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

/** CommodityLogisticsFragment: its view and model */
@Module
class CommodityLogisticsModule(private val view: CommodityLogisticsContract.CommodityLogisticsView) {
    @FragmentScope
    @Provides
    fun provideCommodityLogisticsView(): CommodityLogisticsContract.CommodityLogisticsView = view

    /** the model has no @Inject constructor */
    @FragmentScope
    @Provides
    fun provideCommodityLogisticsModel(repositoryManager: IRepositoryManager): CommodityLogisticsContract.CommodityLogisticsModel =
        CommodityLogisticsModelImpl(repositoryManager)
}
