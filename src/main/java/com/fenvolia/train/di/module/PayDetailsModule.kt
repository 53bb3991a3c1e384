/*
 * Binds PayDetailsView from the constructor and exposes the fully qualified mvp.model
 * PayDetailsModel as its same-named feature.contract interface.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.PayDetailsModel
import com.fenvolia.train.feature.contract.PayDetailsView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class PayDetailsModule(private val view: PayDetailsView) {
    @FragmentScope
    @Provides
    fun providePayDetailsView(): PayDetailsView = view

    @FragmentScope
    @Provides
    fun providePayDetailsModel(model: com.fenvolia.train.mvp.model.PayDetailsModel): PayDetailsModel = model
}
