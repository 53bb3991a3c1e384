/*
 * Dagger module for a fragment-scoped component: it serves the view passed in at construction and
 * exposes the VerifyOldPhoneModel from the graph as VerifyOldPhoneContract.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.base.contract.VerifyOldPhoneContract
import com.fenvolia.train.base.contract.VerifyOldPhoneView
import com.fenvolia.train.mvp.model.VerifyOldPhoneModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class VerifyOldPhoneModule(private val view: VerifyOldPhoneView) {
    @FragmentScope
    @Provides
    fun provideVerifyOldPhoneView(): VerifyOldPhoneView = view

    /**
     * Scoped, so all injections within one component share this model.
     */
    @FragmentScope
    @Provides
    fun provideVerifyOldPhoneModel(model: VerifyOldPhoneModel): VerifyOldPhoneContract = model
}
