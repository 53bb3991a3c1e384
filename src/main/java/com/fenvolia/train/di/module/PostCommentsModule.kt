/*
 * Both providers are FragmentScope. The PostCommentsView held since construction is returned
 * unchanged, and PostCommentsModel, which Dagger constructs from the graph, is handed out only as
 * PostCommentsModelContract.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.PostCommentsModelContract
import com.fenvolia.train.core.contract.PostCommentsView
import com.fenvolia.train.mvp.model.PostCommentsModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** PostCommentsFragment: its view and model */
@Module
class PostCommentsModule(private val view: PostCommentsView) {
    @FragmentScope
    @Provides
    fun providePostCommentsView(): PostCommentsView = view

    @FragmentScope
    @Provides
    fun providePostCommentsModel(model: PostCommentsModel): PostCommentsModelContract = model
}
