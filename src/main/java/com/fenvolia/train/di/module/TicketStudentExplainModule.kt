package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.TikcetStudentExplainContract
import com.fenvolia.train.mvp.model.TikcetStudentExplainModel
import com.fenvolia.train.mvp.presenter.TikcetStudentExplainPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the student ticket explanation screen: binds the screen as its view and the model to its contract. */
@Module
class TicketStudentExplainModule(private val view: TikcetStudentExplainContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketStudentExplainView(): TikcetStudentExplainContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketStudentExplainModel(model: TikcetStudentExplainModel): TikcetStudentExplainContract.Model = model

    /** the presenter has no @Inject constructor */
    @FragmentScope
    @Provides
    fun provideTicketStudentExplainPresenter(model: TikcetStudentExplainContract.Model, view: TikcetStudentExplainContract.View): TikcetStudentExplainPresenter = TikcetStudentExplainPresenter(model, view)
}
