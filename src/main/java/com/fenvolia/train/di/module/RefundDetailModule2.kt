package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RefundDetailView2
import com.fenvolia.train.core.contract.RefundDetailsModel
import com.fenvolia.train.mvp.model.RefundDetailsModel as RefundDetailsModelImpl
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * RefundDetailsFragment: its view and model. It shares CommodityComponent with another screen, so
 * it can also be made empty.
 */
@Module
class RefundDetailModule2() {
    private var view: RefundDetailView2? = null

    constructor(view: RefundDetailView2) : this() {
        this.view = view
    }

    @FragmentScope
    @Provides
    fun provideRefundDetailsView(): RefundDetailView2 = view!!

    @FragmentScope
    @Provides
    fun provideRefundDetailsModel(model: RefundDetailsModelImpl): RefundDetailsModel = model
}
