/*
 * Binds the appraise order view passed in and the concrete model to their contract.mvp interfaces,
 * one instance each per built component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.AppraiseOrderModel
import com.fenvolia.train.contract.mvp.AppraiseOrderView
import com.fenvolia.train.mvp.model.AppraiseOrderModel as AppraiseOrderModelImpl
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** AppraiseOrderFragment: its view and model */
@Module
class AppraiseOrderModule(private val view: AppraiseOrderView) {
    @FragmentScope
    @Provides
    fun provideAppraiseOrderView(): AppraiseOrderView = view

    /**
     * The alias separates the concrete model from the contract that has the same simple name.
     */
    @FragmentScope
    @Provides
    fun provideAppraiseOrderModel(model: AppraiseOrderModelImpl): AppraiseOrderModel = model
}
