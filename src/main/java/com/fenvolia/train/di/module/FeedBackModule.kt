/*
 * Dagger module for the feedback screen, returning the view it was built with and the
 * Dagger-supplied model as its contract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.FeedBackContractModel
import com.fenvolia.train.core.contract.FeedBackView
import com.fenvolia.train.mvp.model.FeedBackModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class FeedBackModule(private val view: FeedBackView) {
    @FragmentScope
    @Provides
    fun provideFeedBackView(): FeedBackView = view

    @FragmentScope
    @Provides
    fun provideFeedBackModel(model: FeedBackModel): FeedBackContractModel = model
}
