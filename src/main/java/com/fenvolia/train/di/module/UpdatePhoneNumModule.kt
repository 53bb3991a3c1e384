/*
 * Dagger module for a fragment-scoped component: it serves the view passed in at construction and
 * exposes the UpdatePhoneNumModel from the graph as UpdatePhoneNumContract.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.base.contract.UpdatePhoneNumContract
import com.fenvolia.train.base.contract.UpdatePhoneNumView
import com.fenvolia.train.mvp.model.UpdatePhoneNumModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class UpdatePhoneNumModule(private val view: UpdatePhoneNumView) {
    @FragmentScope
    @Provides
    fun provideUpdatePhoneNumView(): UpdatePhoneNumView = view

    /**
     * Scoped, so all injections within one component share this model.
     */
    @FragmentScope
    @Provides
    fun provideUpdatePhoneNumModel(model: UpdatePhoneNumModel): UpdatePhoneNumContract = model
}
