package com.fenvolia.train.di.module

import com.fenvolia.train.contract.ui.CouponUsedContractModel
import com.fenvolia.train.contract.ui.CouponUsedView
import com.fenvolia.train.mvp.model.CouponUsedModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the used-coupons tab: the screen as its view, and its model. */
@Module
class CouponUsedModule(private val view: CouponUsedView) {
    @FragmentScope
    @Provides
    fun provideCouponUsedView(): CouponUsedView = view

    @FragmentScope
    @Provides
    fun provideCouponUsedModel(model: CouponUsedModel): CouponUsedContractModel = model
}
