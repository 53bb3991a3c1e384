package com.fenvolia.train.di.module

import com.fenvolia.train.contract.ui.CouponsAvailableContractModel
import com.fenvolia.train.contract.ui.CouponsAvailableView
import com.fenvolia.train.mvp.model.CouponsAvailableModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of one page of the coupon choice: the screen as its view, and its model. */
@Module
class CouponsAvailableModule(private val view: CouponsAvailableView) {
    @FragmentScope
    @Provides
    fun provideCouponsAvailableView(): CouponsAvailableView = view

    @FragmentScope
    @Provides
    fun provideCouponsAvailableModel(model: CouponsAvailableModel): CouponsAvailableContractModel = model
}
