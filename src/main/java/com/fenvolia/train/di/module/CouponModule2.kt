package com.fenvolia.train.di.module

import com.fenvolia.train.contract.ui.CouponContractModel
import com.fenvolia.train.contract.ui.CouponView
import com.fenvolia.train.mvp.model.CouponModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of my coupons (the pager of its three tabs): the screen as its view, and its model. */
@Module
class CouponModule2(private val view: CouponView) {
    @FragmentScope
    @Provides
    fun provideCouponView(): CouponView = view

    @FragmentScope
    @Provides
    fun provideCouponModel(model: CouponModel): CouponContractModel = model
}
