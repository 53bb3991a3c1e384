/*
 * Dagger module for the finding screen, returning the view it was built with and the
 * Dagger-supplied model as its contract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.FindingContractModel
import com.fenvolia.train.core.contract.FindingView
import com.fenvolia.train.mvp.model.FindingModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class FindingModule(private val view: FindingView) {
    @FragmentScope
    @Provides
    fun provideFindingView(): FindingView = view

    @FragmentScope
    @Provides
    fun provideFindingModel(model: FindingModel): FindingContractModel = model
}
