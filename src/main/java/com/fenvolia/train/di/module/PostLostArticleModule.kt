/*
 * Both providers are FragmentScope. The view captured by the constructor is returned as is, and
 * PostLostArticleModel, which Dagger must be able to construct, reaches the graph only through
 * PostLostArticleModelContract.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.PostLostArticleModelContract
import com.fenvolia.train.core.contract.PostLostArticleView
import com.fenvolia.train.mvp.model.PostLostArticleModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** PostLostArticleFragment: its view and model */
@Module
class PostLostArticleModule(private val view: PostLostArticleView) {
    @FragmentScope
    @Provides
    fun providePostLostArticleView(): PostLostArticleView = view

    @FragmentScope
    @Provides
    fun providePostLostArticleModel(model: PostLostArticleModel): PostLostArticleModelContract = model
}
