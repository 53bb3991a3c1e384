package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.CouponExchangeContract
import com.fenvolia.train.mvp.model.CouponExchangeModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the coupon exchange: the screen as its view, and its model. */
@Module
class CouponModule(private val view: CouponExchangeContract.CouponExchangeView) {
    @FragmentScope
    @Provides
    fun provideCouponExchangeView(): CouponExchangeContract.CouponExchangeView = view

    @FragmentScope
    @Provides
    fun provideCouponExchangeModel(model: CouponExchangeModel): CouponExchangeContract.CouponExchangeModel = model
}
