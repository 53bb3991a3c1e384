package com.fenvolia.train.di.module

import com.fenvolia.train.contract.ui.CouponNoUsedContractModel
import com.fenvolia.train.contract.ui.CouponNoUsedView
import com.fenvolia.train.mvp.model.CouponNoUsedModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the unused-coupons tab: the screen as its view, and its model. */
@Module
class CouponNoUsedModule(private val view: CouponNoUsedView) {
    @FragmentScope
    @Provides
    fun provideCouponNoUsedView(): CouponNoUsedView = view

    @FragmentScope
    @Provides
    fun provideCouponNoUsedModel(model: CouponNoUsedModel): CouponNoUsedContractModel = model
}
