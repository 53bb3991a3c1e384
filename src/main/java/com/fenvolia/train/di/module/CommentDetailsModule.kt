/*
 * Dagger module for comment details, giving the view passed in and a model built from the
 * repository manager. The model class is imported under an alias because its simple name matches
 * the contract's nested model interface.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.CommentDetailsContract
import com.fenvolia.train.mvp.model.CommentDetailsModel as CommentDetailsModelImpl
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

/** CommentDetailsFragment: its view and model */
@Module
class CommentDetailsModule(private val view: CommentDetailsContract.CommentDetailsView) {
    @FragmentScope
    @Provides
    fun provideCommentDetailsView(): CommentDetailsContract.CommentDetailsView = view

    /** the model has no @Inject constructor */
    @FragmentScope
    @Provides
    fun provideCommentDetailsModel(repositoryManager: IRepositoryManager): CommentDetailsContract.CommentDetailsModel =
        CommentDetailsModelImpl(repositoryManager)
}
