/*
 * Gives a fragment-scoped component the self-info view passed in at construction and the self-info
 * model bound to SelfInfoContract.Model.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.SelfInfoContract
import com.fenvolia.train.mvp.model.SelfInfoModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class SelfInfoModule(private val view: SelfInfoContract.SelfInfoView) {
    @FragmentScope
    @Provides
    fun provideSelfInfoView(): SelfInfoContract.SelfInfoView = view

    /**
     * The scope caches the model per component.
     */
    @FragmentScope
    @Provides
    fun provideSelfInfoModel(model: SelfInfoModel): SelfInfoContract.Model = model
}
