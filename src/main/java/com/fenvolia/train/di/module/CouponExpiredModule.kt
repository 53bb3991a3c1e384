package com.fenvolia.train.di.module

import com.fenvolia.train.contract.ui.CouponExpiredContractModel
import com.fenvolia.train.contract.ui.CouponExpiredView
import com.fenvolia.train.mvp.model.CouponExpiredModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the expired-coupons tab: the screen as its view, and its model. */
@Module
class CouponExpiredModule(private val view: CouponExpiredView) {
    @FragmentScope
    @Provides
    fun provideCouponExpiredView(): CouponExpiredView = view

    @FragmentScope
    @Provides
    fun provideCouponExpiredModel(model: CouponExpiredModel): CouponExpiredContractModel = model
}
