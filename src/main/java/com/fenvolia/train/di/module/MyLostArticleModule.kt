/*
 * Both bindings are FragmentScope: the constructor's view is returned as is, and
 * MyLostArticleModel, which Dagger must be able to build, is visible to other code only as
 * MyLostArticleContractModel.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.MyLostArticleContractModel
import com.fenvolia.train.core.contract.MyLostArticleView
import com.fenvolia.train.mvp.model.MyLostArticleModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** MyLostArticleFragment: its view and model */
@Module
class MyLostArticleModule(private val view: MyLostArticleView) {
    @FragmentScope
    @Provides
    fun provideMyLostArticleView(): MyLostArticleView = view

    @FragmentScope
    @Provides
    fun provideMyLostArticleModel(model: MyLostArticleModel): MyLostArticleContractModel = model
}
