package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.CouponCheckContract
import com.fenvolia.train.mvp.model.CouponCheckModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

/** Dagger module of the coupon choice for an order: the screen as its view, and its model. */
@Module
class CouponCheckModule(private val view: CouponCheckContract.CouponCheckView) {
    @FragmentScope
    @Provides
    fun provideCouponCheckView(): CouponCheckContract.CouponCheckView = view

    /** the model has no @Inject constructor: it is built here */
    @FragmentScope
    @Provides
    fun provideCouponCheckModel(repositoryManager: IRepositoryManager): CouponCheckContract.CouponCheckModel = CouponCheckModel(repositoryManager)
}
