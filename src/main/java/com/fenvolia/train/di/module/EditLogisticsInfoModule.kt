/*
 * Dagger module for editing logistics info, returning the view it was built with and the concrete
 * model, supplied by Dagger, as its contract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.EditLogisticsContractModel
import com.fenvolia.train.core.contract.EditLogisticsInfoView
import com.fenvolia.train.mvp.model.EditLogisticsInfoModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** EditLogisticsInfoFragment: its view and model */
@Module
class EditLogisticsInfoModule(private val view: EditLogisticsInfoView) {
    @FragmentScope
    @Provides
    fun provideEditLogisticsInfoView(): EditLogisticsInfoView = view

    @FragmentScope
    @Provides
    fun provideEditLogisticsInfoModel(model: EditLogisticsInfoModel): EditLogisticsContractModel = model
}
